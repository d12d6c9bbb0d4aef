/* Stand-in for liquidplayer (no registry serves it): a JavaScript object value. */
package org.liquidplayer.javascript;

public class JSObject extends JSValue {
    JSObject(JSContext context, Object value) {
        super(context, value);
    }
}
