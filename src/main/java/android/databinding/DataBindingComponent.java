package android.databinding;

/**
 * The component that the data binding compiler generates for an app; no binding adapter of this
 * app needs an instance, so it is empty.
 */
public interface DataBindingComponent {
}
