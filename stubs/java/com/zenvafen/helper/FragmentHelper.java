// Stand-in for the maker's helper library (com.zenvafen.helper.FragmentHelper): finds a fragment by tag and
// places a fragment into a container.
package com.zenvafen.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {

    private FragmentHelper() {
    }

    public static Fragment getFragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static class FragmentHelperBuilder {
        private final FragmentActivity activity;
        private Fragment fragment;
        private int layout;
        private String tag;
        private boolean addToBackStack;

        private FragmentHelperBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public static FragmentHelperBuilder create(FragmentActivity activity) {
            return new FragmentHelperBuilder(activity);
        }

        public FragmentHelperBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FragmentHelperBuilder layout(int layout) {
            this.layout = layout;
            return this;
        }

        public FragmentHelperBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public FragmentHelperBuilder addToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        public void replace() {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                    .replace(layout, fragment, tag);
            if (addToBackStack) transaction.addToBackStack(tag);
            transaction.commit();
        }
    }
}
