package androidx.databinding;

/**
 * The app's binding component, written in the form the data-binding compiler gives it. Every
 * binding adapter in the app is static, so it has no getters.
 */
public interface DataBindingComponent {
}
