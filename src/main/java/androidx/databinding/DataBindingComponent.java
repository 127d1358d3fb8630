package androidx.databinding;

/**
 * The app declares no binding adapters that need an instance, so the component the data-binding
 * compiler would generate has no members.
 */
public interface DataBindingComponent {
}
