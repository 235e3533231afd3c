package androidx.databinding;

/**
 * The binding component type that the checked-in binding classes take. No binding adapter here is
 * an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
