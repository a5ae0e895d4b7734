package com.mh.cartoon;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mh.cartoon.adapter.HomeAdapter;
import com.mh.cartoon.bean.CartoonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (`mvn -q test -Pstart`), not a test: the site stand-in, then the manifest's launcher screen, which hands
 * over to home as on a phone; prints what home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("site stand-in: " + Robo.useSite());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mh.cartoon");
        MainActivity home = Robo.next(Robo.launch(launcher));
        Robo.until(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        Fragment first = home.getSupportFragmentManager().getFragments().get(0);
        HomeAdapter comics = (HomeAdapter) ((RecyclerView) first.requireView().findViewById(R.id.mRecyclerView)).getAdapter();
        Robo.until(() -> comics.getItemCount() > 0);
        System.out.println("tabs: " + String.join(" | ", home.getTitles()));
        StringBuilder shown = new StringBuilder();
        for (CartoonBean comic : comics.getData()) {
            shown.append(comic.getType() == 0 ? comic.getTitle() + " (" + comic.getAuthor() + ")" : "[ad]").append('\n');
        }
        System.out.println(home.getTitles().get(0) + ":\n" + shown);
    }
}
