package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Stand-in for the base screen of the maker's SDK (com.bafenyi.zh.bafenyilib, not available),
 * written from its subclasses: an AppCompatActivity whose page sits in a swipe-back layout.
 * onCreate: onPrepareCreate(), the layout of getBaseLayout(), ButterKnife.bind(this),
 * initBaseView(savedInstanceState), initAnylayerShow(); the bindings are cleared in onDestroy.
 */
public abstract class BFYBaseActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        swipeBackLayout = new SwipeBackLayout(this);
        getLayoutInflater().inflate(getBaseLayout(), swipeBackLayout);
        setContentView(swipeBackLayout);
        unbinder = ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    /** Window set-up, before the layout is set. */
    public abstract void onPrepareCreate();

    public abstract int getBaseLayout();

    /** Runs once the layout is set and the views are bound. */
    public abstract void initBaseView(Bundle savedInstanceState);

    /** Runs last in onCreate, for dialogs to show on opening. */
    public abstract void initAnylayerShow();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
