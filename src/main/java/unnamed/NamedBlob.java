/*
 * Pairs a name with a byte array kept by reference, not copied, so caller and object share the
 * array; the session registers it with appConfigGreenDao.
 */
package unnamed;

public class NamedBlob {

    private String name;
    private byte[] data;

    public NamedBlob(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public NamedBlob() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

}
