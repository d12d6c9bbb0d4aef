/*
 * Each short-named member only forwards to the library member with the same role, so that it can
 * be reached from outside the library's package. Subclasses must be created through the protected
 * constructor with their number of observed local fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Base of the bindings: android.databinding.ViewDataBinding, with the short second names under
 * which some bindings and their callers reach its members.
 */
public abstract class ViewDataBinding extends android.databinding.ViewDataBinding {

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** No binding has variables set by id. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the data binding library the variable id is not handled.
        return false;
    }

    /**
     * Finds the tagged views and the views with ids under root and returns them in an array of
     * numBindings entries, with included layouts placed by includes.
     */
    protected static Object[] a(DataBindingComponent bindingComponent, View root, int numBindings,
                                android.databinding.ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /**
     * Tags the root with this binding, so that looking up a binding for the root view finds it.
     */
    protected void a(View view) {
        setRootTag(view);
    }

    /**
     * Schedules executeBindings for the next frame instead of running it now.
     */
    protected void f() {
        requestRebind();
    }

    /**
     * Moves the listener for localFieldId onto the given observable, dropping it from the old one.
     * Returns true only when the observable changed.
     */
    protected boolean a(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    protected boolean a(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable);
    }

    /**
     * Tells this binding's property callbacks that fieldId changed.
     */
    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /**
     * Runs another binding's pending bindings, as is needed for an included binding.
     */
    protected static void a(android.databinding.ViewDataBinding other) {
        executeBindingsOn(other);
    }

    protected void b(android.databinding.ViewDataBinding included) {
        setContainedBinding(included);
    }

    /**
     * The drawable and color lookups read the resource through the view's context.
     */
    protected static Drawable b(View view, int resourceId) {
        return getDrawableFromResource(view, resourceId);
    }

    protected static int a(View view, int resourceId) {
        return getColorFromResource(view, resourceId);
    }

    public View e() {
        return getRoot();
    }

    public void b() {
        executePendingBindings();
    }

    public void j() {
        invalidateAll();
    }

    public boolean d() {
        return hasPendingBindings();
    }

    protected static class IncludedLayouts extends android.databinding.ViewDataBinding.IncludedLayouts {
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }

        /**
         * The three arrays are parallel: for the binding at index, each included layout name goes
         * with its binding index and its layout id.
         */
        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }
}
