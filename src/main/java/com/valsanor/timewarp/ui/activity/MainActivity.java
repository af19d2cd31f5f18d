/*
 * Hosts the app's screens in one container. On setup it places a TimewarpFragment with position 0
 * under a class-name tag, then observes the policy-accepted flag from a lazily created
 * UserSettingViewModel. The activity does not handle back presses itself: it hands each one to the
 * newest BaseFragment in the fragment manager. findAppFragment does a similar lookup filtered by
 * class-name prefix.
 */
package com.valsanor.timewarp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import app.support.BaseFragment;
import app.support.BaseActivity;
import app.support.TimewarpFragment;
import app.support.core.PolicyAcceptedObserver;
import app.support.core.ViewModelExtrasProducer;
import app.support.core.ViewModelFactoryProducer;
import app.support.core.ViewModelStoreProducer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    public Map<Integer, View> viewCache;
    /**
     * ViewModelLazy builds the view model on the first getValue from producers bound to this
     * activity, then returns the same instance.
     */
    public final Lazy userSettingViewModel;

    public MainActivity() {
        super(R.layout.activity_main);
        this.viewCache = new LinkedHashMap<>();
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
        this.userSettingViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserSettingViewModel.class), new ViewModelStoreProducer(this), factoryProducer, new ViewModelExtrasProducer(null, this));
    }

    @Override
    public void initView() {

        Bundle mBundle = new Bundle();
        mBundle.putInt("position", DEFAULT_POSITION);
        TimewarpFragment fr = new TimewarpFragment();
        fr.setArguments(mBundle);
        // The class name is the tag, so the lookup below finds an instance that was restored when
        // the activity was recreated.
        String tag = "" + TimewarpFragment.class.getName();
        // Only add the home screen if it is not already shown
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.nav_enter, R.anim.nav_exit, R.anim.nav_pop_enter,
                    R.anim.nav_pop_exit);
            transaction.replace(R.id.fr_container, fr, tag);
            transaction.addToBackStack(tag);
            // Allows the commit even after state was saved; the transaction may then be lost if
            // the state is restored.
            transaction.commitAllowingStateLoss();
        }
        ((UserSettingViewModel) userSettingViewModel.getValue()).isPolicyAccepted().observe(this, new PolicyAcceptedObserver(this));
    }

    @Override
    public void initData() {
    }

    /**
     * Keeps fragments whose class name starts with the fragments' package, then picks one
     * through CollectionsKt.lastOrNull.
     */
    public Fragment findAppFragment() {
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        ArrayList<Fragment> appFragments = new ArrayList<>();

        for (Fragment fragment : fragments) {
            String name = fragment.getClass().getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.javaClass.name");
            // Case-sensitive prefix test, since ignoreCase is false; other fragments are skipped.
            if (StringsKt.startsWith(name, "app.support", false)) {
                appFragments.add(fragment);
            }
        }

        // Takes the last match in the manager's list, or null when nothing matched, including an
        // empty list.
        return (Fragment) CollectionsKt.lastOrNull(appFragments);
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        ArrayList<Object> baseFragments = new ArrayList<>();

        for (Object fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                baseFragments.add(fragment);
            }
        }

        // Takes the last BaseFragment in the list. When there is none, the press is dropped: super
        // is never called, so the activity does not close here.
        BaseFragment current = (BaseFragment) CollectionsKt.lastOrNull(baseFragments);
        if (current != null) {
            current.onBackPressed();
        }
    }
}
