// Stand-in for skin-support (skin.support.widget.SkinCompatSupportable, not served). A screen that
// implements it re-reads its skinned colours when applySkin() is called on a skin switch;
// screens that keep nothing skinned need no method of their own.
package skin.support.widget;

public interface SkinCompatSupportable {

    default void applySkin() {
    }
}
