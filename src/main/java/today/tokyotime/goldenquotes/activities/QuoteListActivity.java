/*
 * Shows the quotes of one author or one category in a single fragment under a titled toolbar.
 * onCreate binds the views and reads the "data" extra to decide which of the two it shows, then
 * sets the title and the analytics event from it. After that it wires the back button and swaps in
 * the list fragment; displayData relies on the author or category chosen there. Back navigation
 * clears the fragment back stack and closes the screen.
 */
package today.tokyotime.goldenquotes.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AdView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.fragments.QuoteListFragment;
import today.tokyotime.goldenquotes.models.Author;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.views.KHMoulTextView;

public class QuoteListActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();

    private FrameLayout btnBack;
    private LinearLayout btnFont;
    private FrameLayout btnShare;
    private KHMoulTextView txtTitle;
    private LinearLayout layoutAdTop;
    private LinearLayout layoutAdBottom;

    private AdView mFAdViewTop;
    private AdView mFAdViewBottom;


    /**
     * onCreate sets only one of these two, and displayData checks mAuthor first.
     */
    private Category mCategory;
    private Author mAuthor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_list);
        mActivity = this;

        // Views must be bound before the title is set below and before initEvent attaches
        // listeners.
        initGUI();


        // The extra must be an Author or a Category: anything that is not an Author is cast to
        // Category and its name is read at once.
        if (getIntent().getSerializableExtra("data") instanceof Author) {
            mAuthor = (Author) getIntent().getSerializableExtra("data");
            txtTitle.setText(mAuthor.getName());
            logEvent("people_detail", mAuthor.getName());

        } else {
            mCategory = (Category) getIntent().getSerializableExtra("data");
            txtTitle.setText(mCategory.getName());
            logEvent("open_category", mCategory.getName());
        }

        initEvent();
        displayData();


    }


    private void initGUI() {
        btnBack = findViewById(R.id.btn_left);
        btnFont = findViewById(R.id.btn_font);
        btnShare = findViewById(R.id.btn_right);
        txtTitle = findViewById(R.id.txt_title);
        layoutAdTop = findViewById(R.id.banner_top_container);
        layoutAdBottom = findViewById(R.id.banner_bottom_container);

    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);

    }

    private void displayData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mAuthor != null) {
            // An author is wrapped as a Category built from its id, name and image, with the flag
            // set to true, so the same fragment serves both cases.
            transaction.replace(R.id.layout_content, QuoteListFragment.newInstance(new Category(mAuthor.getId(), mAuthor.getName(), mAuthor.getImage(), true)));
        } else {
            transaction.replace(R.id.layout_content, QuoteListFragment.newInstance(mCategory));
        }
        transaction.commit();
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                onBackPressed();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // An inclusive pop with a null name empties the whole fragment back stack before the
        // activity finishes.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mActivity.finish();
    }

}
