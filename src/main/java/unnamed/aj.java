package unnamed;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Base of the bindings that override the ViewDataBinding callbacks under their short names:
 * a(int, Object, int) = onFieldChange, c() = executeBindings, d() = hasPendingBindings,
 * j() = invalidateAll.
 */
public abstract class aj extends ViewDataBinding {

    protected aj(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected abstract boolean a(int localFieldId, Object object, int fieldId);

    protected abstract void c();

    public abstract boolean d();

    public abstract void j();

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return a(localFieldId, object, fieldId);
    }

    @Override
    protected final void executeBindings() {
        c();
    }

    @Override
    public final boolean hasPendingBindings() {
        return d();
    }

    @Override
    public final void invalidateAll() {
        j();
    }

    /** The included-layouts table. */
    protected static class b extends IncludedLayouts {
        public b(int bindingCount) {
            super(bindingCount);
        }
    }
}
