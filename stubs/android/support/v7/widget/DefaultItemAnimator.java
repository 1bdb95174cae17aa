/*
 * Stand-in for the support library's DefaultItemAnimator (recyclerview-v7 is served by no registry
 * here). The stand-in RecyclerView shows its items without animation.
 */
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
