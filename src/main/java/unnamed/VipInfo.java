/*
 * Serializable holder for a single VIP status value, which VipManager reads.
 */
package unnamed;

import java.io.Serializable;

public class VipInfo implements Serializable {
    public int status;
}
