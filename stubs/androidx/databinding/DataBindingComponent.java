// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime, not served here).
// The real interface is generated per app with a getter for each binding-adapter class; this app's
// bindings use no adapter instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
