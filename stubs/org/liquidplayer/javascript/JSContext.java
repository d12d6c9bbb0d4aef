/*
 * Stand-in for liquidplayer's JavaScript engine (no registry serves it), handing on to Mozilla
 * Rhino: one global scope in which scripts run and whose properties can be read.
 */
package org.liquidplayer.javascript;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

public class JSContext {
    final ScriptableObject scope;

    public JSContext() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        return cx;
    }

    public JSValue evaluateScript(String script) {
        Context cx = enter();
        try {
            return new JSValue(this, cx.evaluateString(scope, script, "script", 1, null));
        } finally {
            Context.exit();
        }
    }

    public JSValue getProperty(String name) {
        return new JSValue(this, ScriptableObject.getProperty(scope, name));
    }
}
