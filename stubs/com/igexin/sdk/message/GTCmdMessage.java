/* Stand-in for the Getui push SDK (no registry serves it): the result of a push command. */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
