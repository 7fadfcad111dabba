/*
 * Hosts one child RingSearchOnLineFragment in content_layout: onCreate finds or adds it and hides
 * it, and onViewCreated then shows it. showOnLineSearch shows it again, passes the typed text on,
 * and hands over the stored history callback. setSearchList forwards suggestion entities to the
 * same child. Both depend on onCreate having set the fields first.
 */
package pelmezo.mobilemusic.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelmezo.mobilemusic.bean.thinkingsearch.SearchEntity;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;

import com.zendarel.lib_ring.R;

import java.util.List;

public class OnRingSearchFragment extends SlideFragment {

    public RingSearchOnLineFragment ringSearchOnLineFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private LocalHisCallBack localHisCallBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = this.getChildFragmentManager();
        fragmentTransaction = fragmentManager
                .beginTransaction();
        // An existing child is looked up first, so after recreation the restored fragment is
        // reused instead of a second one being added.
        ringSearchOnLineFragment = (RingSearchOnLineFragment) fragmentManager
                .findFragmentById(R.id.content_layout);
        if (ringSearchOnLineFragment == null) {
            ringSearchOnLineFragment = new RingSearchOnLineFragment();
            fragmentTransaction.add(R.id.content_layout, ringSearchOnLineFragment);
        }
        // The child starts hidden and is shown only in onViewCreated, after this fragment's view
        // has been inflated.
        fragmentTransaction.hide(ringSearchOnLineFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_searching, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.show(ringSearchOnLineFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    //显示在线搜索页面
    public void showOnLineSearch(String inputStr) {
        // fragmentManager stays null until onCreate runs, so a call before that does nothing.
        if (fragmentManager != null) {
            fragmentTransaction = fragmentManager
                    .beginTransaction();
            // Hide followed by show in one transaction leaves the child visible.
            fragmentTransaction.hide(ringSearchOnLineFragment);
            fragmentTransaction.show(ringSearchOnLineFragment);

            fragmentTransaction.commitAllowingStateLoss();
            ringSearchOnLineFragment.getLenovoLits(inputStr);
            // The callback is handed to the child only here, so a value set through
            // setLocalHisCallBack reaches it on the next showOnLineSearch.
            ringSearchOnLineFragment.setLocalHisCallBack(localHisCallBack);
        }
    }

    //思维联想词
    public void setSearchList(List<SearchEntity> searchList) {
        // There is no null check, so this relies on onCreate having created the child.
        ringSearchOnLineFragment.setSearchList(searchList);
    }

    public void setLocalHisCallBack(LocalHisCallBack localHisCallBack) {
        this.localHisCallBack = localHisCallBack;
    }
}
