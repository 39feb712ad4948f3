// Stand-in for com.ncapdevi:frag-nav (FragNavController), which is not served here.
// Only the members the app calls: one stack of fragments per tab in one container, handed on to
// the FragmentManager (the shown fragment is attached, the others of its stack are detached).
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps one stack of fragments per tab in a single container and carries out each step as a
 * FragmentTransaction that is committed and run at once. The top fragment of the selected stack is
 * attached; switching or pushing detaches it, while popping and clearing remove the popped
 * fragments and re-attach the new top. A tab's root is asked of the RootFragmentListener when its
 * stack is empty. Tags are the class name plus a running counter. onSaveInstanceState stores the
 * counter, the tab index and each stack's tags, and the constructor rebuilds the stacks from them
 * by tag, or else adds tab 0's root.
 */
public class FragNavController {

    private static final String EXTRA_TAG_COUNT = "com.ncapdevi.fragnav.FragNavController:EXTRA_TAG_COUNT";
    private static final String EXTRA_SELECTED_TAB_INDEX = "com.ncapdevi.fragnav.FragNavController:EXTRA_SELECTED_TAB_INDEX";
    private static final String EXTRA_FRAGMENT_STACK = "com.ncapdevi.fragnav.FragNavController:EXTRA_FRAGMENT_STACK_";

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public enum TransactionType {
        PUSH, POP, REPLACE
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final RootFragmentListener rootFragmentListener;
    private final TransactionListener transactionListener;
    private final List<Stack<Fragment>> fragmentStacks = new ArrayList<>();
    private int selectedTabIndex;
    private int tagCount;

    private FragNavController(Builder builder) {
        this.fragmentManager = builder.fragmentManager;
        this.containerId = builder.containerId;
        this.rootFragmentListener = builder.rootFragmentListener;
        this.transactionListener = builder.transactionListener;
        for (int i = 0; i < builder.numberOfTabs; i++) {
            fragmentStacks.add(new Stack<>());
        }
        if (!restore(builder.savedInstanceState)) {
            selectedTabIndex = 0;
            Fragment root = rootFragment(selectedTabIndex);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerId, root, generateTag(root));
            commit(transaction);
            if (transactionListener != null) {
                transactionListener.onTabTransaction(root, selectedTabIndex);
            }
        }
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    public Fragment getCurrentFrag() {
        Stack<Fragment> stack = getCurrentStack();
        return stack == null || stack.isEmpty() ? null : stack.peek();
    }

    public Stack<Fragment> getCurrentStack() {
        return selectedTabIndex < fragmentStacks.size() ? fragmentStacks.get(selectedTabIndex) : null;
    }

    public int getCurrentStackIndex() {
        return selectedTabIndex;
    }

    public void switchTab(int index, FragNavTransactionOptions options) {
        if (index >= fragmentStacks.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized");
        }
        if (index == selectedTabIndex) {
            return;
        }
        FragmentTransaction transaction = begin(options, false);
        detachCurrent(transaction);
        selectedTabIndex = index;
        Stack<Fragment> stack = fragmentStacks.get(index);
        Fragment fragment;
        if (stack.isEmpty()) {
            fragment = rootFragment(index);
            transaction.add(containerId, fragment, generateTag(fragment));
        } else {
            fragment = stack.peek();
            transaction.attach(fragment);
        }
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onTabTransaction(fragment, index);
        }
    }

    public void pushFragment(Fragment fragment, FragNavTransactionOptions options) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = begin(options, false);
        detachCurrent(transaction);
        transaction.add(containerId, fragment, generateTag(fragment));
        getCurrentStack().push(fragment);
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
        }
    }

    public void popFragments(int popDepth, FragNavTransactionOptions options) {
        Stack<Fragment> stack = getCurrentStack();
        if (popDepth >= stack.size()) {
            throw new UnsupportedOperationException("Cannot pop the root fragment of a stack");
        }
        FragmentTransaction transaction = begin(options, true);
        for (int i = 0; i < popDepth; i++) {
            transaction.remove(stack.pop());
        }
        Fragment fragment = stack.peek();
        transaction.attach(fragment);
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.POP);
        }
    }

    public void clearStack(FragNavTransactionOptions options) {
        Stack<Fragment> stack = getCurrentStack();
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = begin(options, true);
        while (stack.size() > 1) {
            transaction.remove(stack.pop());
        }
        Fragment fragment = stack.peek();
        transaction.attach(fragment);
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.POP);
        }
    }

    public void replaceFragment(Fragment fragment, FragNavTransactionOptions options) {
        Stack<Fragment> stack = getCurrentStack();
        FragmentTransaction transaction = begin(options, false);
        if (!stack.isEmpty()) {
            transaction.remove(stack.pop());
        }
        transaction.add(containerId, fragment, generateTag(fragment));
        stack.push(fragment);
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.REPLACE);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_TAG_COUNT, tagCount);
        outState.putInt(EXTRA_SELECTED_TAB_INDEX, selectedTabIndex);
        for (int i = 0; i < fragmentStacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            for (Fragment fragment : fragmentStacks.get(i)) {
                tags.add(fragment.getTag());
            }
            outState.putStringArrayList(EXTRA_FRAGMENT_STACK + i, tags);
        }
    }

    private boolean restore(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXTRA_SELECTED_TAB_INDEX)) {
            return false;
        }
        for (int i = 0; i < fragmentStacks.size(); i++) {
            ArrayList<String> tags = savedInstanceState.getStringArrayList(EXTRA_FRAGMENT_STACK + i);
            if (tags == null) {
                continue;
            }
            for (String tag : tags) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    fragmentStacks.get(i).push(fragment);
                }
            }
        }
        tagCount = savedInstanceState.getInt(EXTRA_TAG_COUNT);
        selectedTabIndex = savedInstanceState.getInt(EXTRA_SELECTED_TAB_INDEX);
        return true;
    }

    private Fragment rootFragment(int index) {
        Fragment fragment = rootFragmentListener.getRootFragment(index);
        if (fragment == null) {
            throw new IllegalStateException("Either a root fragment(s) needs to be set, or a fragment listener");
        }
        fragmentStacks.get(index).push(fragment);
        return fragment;
    }

    private void detachCurrent(FragmentTransaction transaction) {
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
    }

    private FragmentTransaction begin(FragNavTransactionOptions options, boolean pop) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (options != null) {
            if (pop) {
                transaction.setCustomAnimations(options.popEnterAnimation, options.popExitAnimation);
            } else {
                transaction.setCustomAnimations(options.enterAnimation, options.exitAnimation);
            }
        }
        return transaction;
    }

    private void commit(FragmentTransaction transaction) {
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    private String generateTag(Fragment fragment) {
        return fragment.getClass().getName() + ++tagCount;
    }

    public static final class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private RootFragmentListener rootFragmentListener;
        private int numberOfTabs;
        private TransactionListener transactionListener;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder rootFragmentListener(RootFragmentListener rootFragmentListener, int numberOfTabs) {
            if (numberOfTabs > 20) {
                throw new IllegalArgumentException("Number of tabs cannot be greater than 20");
            }
            this.rootFragmentListener = rootFragmentListener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public Builder transactionListener(TransactionListener transactionListener) {
            this.transactionListener = transactionListener;
            return this;
        }

        public FragNavController build() {
            if (rootFragmentListener == null) {
                throw new IndexOutOfBoundsException("Either a root fragment(s) needs to be set, or a fragment listener");
            }
            return new FragNavController(this);
        }
    }
}
