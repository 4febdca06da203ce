/*
 * Holds the views of one bottom-navigation item (a linear layout, a Lottie animation view and a
 * MyBottomNavView) and exposes the linear layout as the root.
 */
package app.navigation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import binding.RootProvider;

import cn.hzw.doodledemo.MyBottomNavView;

import com.airbnb.lottie.LottieAnimationView;

public final class NavItemHolder implements RootProvider {
    public final LinearLayout container;
    public final LottieAnimationView animationView;
    public final MyBottomNavView navView;

    public NavItemHolder(LinearLayout linearLayout, LottieAnimationView lottieAnimationView, FrameLayout frameLayout, MyBottomNavView myBottomNavView) {
        this.container = linearLayout;
        this.animationView = lottieAnimationView;
        this.navView = myBottomNavView;
    }

    /**
     * Satisfies RootProvider with the container, not with the animation view or the nav view.
     */
    @Override
    public View getRoot() {
        return this.container;
    }
}
