package androidx.databinding;

/**
 * Generated into the app by the data-binding compiler, with one getter per binding adapter that is
 * an instance method. The app's adapters (util.DataBindingAdatpers) are all static, so it has none.
 * databinding-runtime refers to this type but does not ship it.
 */
public interface DataBindingComponent {
}
