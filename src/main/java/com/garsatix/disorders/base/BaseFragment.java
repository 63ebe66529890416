/*
 * Inflates the page's layout without attaching it to the container, then binds the ButterKnife
 * fields to that view in onViewCreated and calls initViews for subclasses to fill. context and
 * activity are stored at attach time, so both are set before any view work.
 */
package com.garsatix.disorders.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the page's layout, binds its views, then calls initViews.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Set in onAttach, so the activity is available before onCreateView and initViews run.
        this.activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false, because the fragment manager adds the returned view to the container itself.
        // Attaching it here as well would give the view a parent twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until onViewCreated, when the inflated view exists.
        ButterKnife.bind(this, view);
        initViews();
    }
}
