/*
 * Base fragment that inflates a subclass layout, binds views with ButterKnife and runs
 * initEventAndData lazily, the first time the fragment is both visible and has a view. Visibility
 * comes from setUserVisibleHint, onHiddenChanged or setIsVisibleToUser, and view readiness comes
 * from onViewCreated. Whichever of onViewCreated or a visibility callback arrives second starts
 * the init. mIsInit is never reset, so the init runs at most once per fragment instance.
 */
package com.brivanix.weather.weatherproject.youtube.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class SimpleFragment extends Fragment {

    protected View mView;
    public Context mContext;
    public Activity mActivity;

    private Unbinder mUnBinder;

    /**
     * Set once the view has been created and bound; nothing here clears it again.
     */
    protected boolean isInited = false;
    // 是否已被加载过一次，第二次就不再去请求数据了
    private boolean mIsInit = false;
    //Fragment是否对用户可见
    private boolean mIsVisibleToUser = false;

    /**
     * Set only after the check in onViewCreated, so the visibility callbacks start the init only
     * once binding has finished.
     */
    private boolean mIsViewCreate = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host; any other context throws ClassCastException.
        mActivity = (Activity) context;
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout params of the XML root are not applied.
        mView = inflater.inflate(getLayoutId(), null);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        System.out.println("SimpleFragment.onViewCreated--------");
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        isInited = true;
        /**如果在视图创建前已经可见，那么
         * 就等到视图创建完后才初始化数据
         */
        if (!mIsInit && mIsVisibleToUser) {
            mIsInit = true;
            initEventAndData();
        }
        mIsViewCreate = true;
    }

    /**
     * Only records visibility. If the view already exists, this call starts nothing, and the init
     * waits for a later callback.
     */
    public void setIsVisibleToUser(boolean isVisibleToUser) {
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * 首次可见且视图已创建时初始化数据
     *
     * @param isVisibleToUser 是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        System.out.println("SimpleFragment.setUserVisibleHint------------");
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && !mIsInit && mIsViewCreate) {
            mIsInit = true;
            initEventAndData();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        System.out.println(hidden + "SimpleFragment.onHiddenChanged------------");
        super.onHiddenChanged(hidden);
        // Shown with its view already created: runs the first init, as setUserVisibleHint does.
        mIsVisibleToUser = !hidden;
        if (!hidden && !mIsInit && mIsViewCreate) {
            mIsInit = true;
            initEventAndData();
        }

    }

    /**
     * Relies on onViewCreated having run, since mUnBinder is set there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }


    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
