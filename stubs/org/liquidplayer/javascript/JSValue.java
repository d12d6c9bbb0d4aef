/* Stand-in for liquidplayer (no registry serves it): a value of the Rhino scope of a JSContext. */
package org.liquidplayer.javascript;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;

public class JSValue {
    final JSContext context;
    final Object value;

    JSValue(JSContext context, Object value) {
        this.context = context;
        this.value = value;
    }

    public JSFunction toFunction() {
        return new JSFunction(context, (Function) value);
    }

    @Override
    public String toString() {
        return Context.toString(value);
    }
}
