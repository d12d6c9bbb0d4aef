/* Stand-in for liquidplayer (no registry serves it): a JavaScript function, called through Rhino. */
package org.liquidplayer.javascript;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class JSFunction extends JSObject {
    JSFunction(JSContext context, Function function) {
        super(context, function);
    }

    public JSValue call(JSObject thiz, Object... args) {
        Context cx = JSContext.enter();
        try {
            Scriptable self = thiz == null ? context.scope : (Scriptable) thiz.value;
            // Script errors surface as Rhino exceptions, not liquidplayer's JSException.
            return new JSValue(context, ((Function) value).call(cx, context.scope, self, args));
        } finally {
            Context.exit();
        }
    }
}
