/*
 * Connects GenerateSoftTextFragment's view fields and click methods to the views of its inflated
 * layout, following the ButterKnife binding pattern. The constructor looks up each view by id,
 * assigns it to the fragment's field, and gives each clickable view a debounced listener that
 * calls the matching fragment method. The eight clickable views are also kept here so unbind can
 * detach their listeners. unbind clears both the fields and the listeners and may be called only
 * once.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class GenerateSoftTextFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private GenerateSoftTextFragment target;

    /**
     * Views that carry listeners, kept so unbind can detach them; four of them (the change and
     * panel views) have no matching field in the fragment.
     */
    private View viewChangeFeedPanel;
    private View viewChangeProductPanel;
    private View viewChooseFeedArea;
    private View viewChooseProductArea;
    private View viewFeedPanel;
    private View viewProductPanel;
    private View viewShareButton;
    private View viewWeixinHelpUrl;

    public GenerateSoftTextFragment_ViewBinding(final GenerateSoftTextFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.predictRevenuePanel = Utils.findRequiredViewAsType(source, R.id.predictRevenuePanel, "field 'predictRevenuePanel'", LinearLayout.class);
        target.dealAward = Utils.findRequiredViewAsType(source, R.id.dealAward, "field 'dealAward'", TextView.class);
        target.shareAward = Utils.findRequiredViewAsType(source, R.id.shareAward, "field 'shareAward'", TextView.class);
        // A view that is both a field and a click target is looked up once with findRequiredView,
        // cast for the field, and then given its listener.
        view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'clickShare'");
        target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", TextView.class);
        viewShareButton = view;
        view.setOnClickListener(new ShareClickListener(this, target));
        target.changeProductArea = Utils.findRequiredViewAsType(source, R.id.changeProductArea, "field 'changeProductArea'", RelativeLayout.class);
        target.productCover = Utils.findRequiredViewAsType(source, R.id.productCover, "field 'productCover'", ImageView.class);
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
        // The choose-product area calls clickChangeProductPanel, the same method that
        // changeProductPanel calls below.
        view = Utils.findRequiredView(source, R.id.chooseProductArea, "field 'chooseProductArea' and method 'clickChangeProductPanel'");
        target.chooseProductArea = Utils.castView(view, R.id.chooseProductArea, "field 'chooseProductArea'", RelativeLayout.class);
        viewChooseProductArea = view;
        view.setOnClickListener(new ChooseProductClickListener(this, target));
        target.changeFeedArea = Utils.findRequiredViewAsType(source, R.id.changeFeedArea, "field 'changeFeedArea'", LinearLayout.class);
        target.feedTitle = Utils.findRequiredViewAsType(source, R.id.feedTitle, "field 'feedTitle'", TextView.class);
        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", LinearLayout.class);
        target.feedImage1 = Utils.findRequiredViewAsType(source, R.id.feedImage1, "field 'feedImage1'", ImageView.class);
        target.feedImage2 = Utils.findRequiredViewAsType(source, R.id.feedImage2, "field 'feedImage2'", ImageView.class);
        target.feedImage3 = Utils.findRequiredViewAsType(source, R.id.feedImage3, "field 'feedImage3'", ImageView.class);
        target.feedSource = Utils.findRequiredViewAsType(source, R.id.feedSource, "field 'feedSource'", TextView.class);
        // Likewise, the choose-feed area and changeFeedPanel both call clickChangeFeedPanel.
        view = Utils.findRequiredView(source, R.id.chooseFeedArea, "field 'chooseFeedArea' and method 'clickChangeFeedPanel'");
        target.chooseFeedArea = Utils.castView(view, R.id.chooseFeedArea, "field 'chooseFeedArea'", RelativeLayout.class);
        viewChooseFeedArea = view;
        view.setOnClickListener(new ChooseFeedClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.weixinHelpUrl, "field 'weixinHelpUrl' and method 'clickWeixinHelpUrl'");
        target.weixinHelpUrl = Utils.castView(view, R.id.weixinHelpUrl, "field 'weixinHelpUrl'", TextView.class);
        viewWeixinHelpUrl = view;
        view.setOnClickListener(new WeixinHelpClickListener(this, target));
        // These four ids have only a click method and no field, so their description names only
        // the method and no cast is needed.
        view = Utils.findRequiredView(source, R.id.changeProductPanel, "method 'clickChangeProductPanel'");
        this.viewChangeProductPanel = view;
        view.setOnClickListener(new ChangeProductClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.productPanel, "method 'clickProductPanel'");
        this.viewProductPanel = view;
        view.setOnClickListener(new ProductPanelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.changeFeedPanel, "method 'clickChangeFeedPanel'");
        this.viewChangeFeedPanel = view;
        view.setOnClickListener(new ChangeFeedClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.feedPanel, "method 'clickFeedPanel'");
        this.viewFeedPanel = view;
        view.setOnClickListener(new FeedPanelClickListener(this, target));
    }

    @Override
    public void unbind() {
        GenerateSoftTextFragment target = this.target;
        // A second call throws, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the old view tree, so nothing
        // reaches those views after unbind.
        target.predictRevenuePanel = null;
        target.dealAward = null;
        target.shareAward = null;
        target.shareButton = null;
        target.changeProductArea = null;
        target.productCover = null;
        target.productTitle = null;
        target.productPrice = null;
        target.chooseProductArea = null;
        target.changeFeedArea = null;
        target.feedTitle = null;
        target.imageContainer = null;
        target.feedImage1 = null;
        target.feedImage2 = null;
        target.feedImage3 = null;
        target.feedSource = null;
        target.chooseFeedArea = null;
        target.weixinHelpUrl = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that point at the fragment.
        viewShareButton.setOnClickListener(null);
        viewShareButton = null;
        viewChooseProductArea.setOnClickListener(null);
        viewChooseProductArea = null;
        viewChooseFeedArea.setOnClickListener(null);
        viewChooseFeedArea = null;
        viewWeixinHelpUrl.setOnClickListener(null);
        viewWeixinHelpUrl = null;
        viewChangeProductPanel.setOnClickListener(null);
        viewChangeProductPanel = null;
        viewProductPanel.setOnClickListener(null);
        viewProductPanel = null;
        viewChangeFeedPanel.setOnClickListener(null);
        viewChangeFeedPanel = null;
        viewFeedPanel.setOnClickListener(null);
        viewFeedPanel = null;
    }

  /**
   * Each click listener below calls the fragment's method that the binding above names.
   */
  abstract static class TargetClickListener extends DebouncingOnClickListener {
    /**
     * Fragment that receives the click; every subclass only forwards to one of its methods.
     */
    final GenerateSoftTextFragment target;

    TargetClickListener(GenerateSoftTextFragment_ViewBinding binding, GenerateSoftTextFragment target) {
      this.target = target;
    }
  }

  static class ShareClickListener extends TargetClickListener {
    ShareClickListener(GenerateSoftTextFragment_ViewBinding binding, GenerateSoftTextFragment target) {
      super(binding, target);
    }

    /**
     * DebouncingOnClickListener calls doClick only for the first of clicks that come in together,
     * so a quick double tap runs the fragment method once.
     */
    @Override
    public void doClick(View v) {
      // clickShare returns at once while feed is null; otherwise it starts image loading and then
      // the share dialog.
      target.clickShare();
    }
  }

  static class ChooseProductClickListener extends TargetClickListener {
    ChooseProductClickListener(GenerateSoftTextFragment_ViewBinding binding, GenerateSoftTextFragment target) {
      super(binding, target);
    }

    @Override
    public void doClick(View v) {
      // Reached from chooseProductArea; it targets the same fragment method as
      // ChangeProductClickListener.
      target.clickChangeProductPanel();
    }
  }

  static class ChooseFeedClickListener extends TargetClickListener {
    ChooseFeedClickListener(GenerateSoftTextFragment_ViewBinding binding, GenerateSoftTextFragment target) {
      super(binding, target);
    }

    @Override
    public void doClick(View v) {
      // Reached from chooseFeedArea; it targets the same fragment method as
      // ChangeFeedClickListener.
      target.clickChangeFeedPanel();
    }
  }

  static class WeixinHelpClickListener extends TargetClickListener {
    WeixinHelpClickListener(GenerateSoftTextFragment_ViewBinding binding, GenerateSoftTextFragment target) {
      super(binding, target);
    }

    @Override
    public void doClick(View v) {
      // Reached from weixinHelpUrl, which bindFeed hides once an article is shown.
      target.clickWeixinHelpUrl();
    }
  }

  static class ChangeProductClickListener extends TargetClickListener {
    ChangeProductClickListener(GenerateSoftTextFragment_ViewBinding binding, GenerateSoftTextFragment target) {
      super(binding, target);
    }

    @Override
    public void doClick(View v) {
      // Reached from changeProductPanel, which has no field in the fragment.
      target.clickChangeProductPanel();
    }
  }

  static class ProductPanelClickListener extends TargetClickListener {
    ProductPanelClickListener(GenerateSoftTextFragment_ViewBinding binding, GenerateSoftTextFragment target) {
      super(binding, target);
    }

    @Override
    public void doClick(View v) {
      // Reached from productPanel, which has no field in the fragment.
      target.clickProductPanel();
    }
  }

  static class ChangeFeedClickListener extends TargetClickListener {
    ChangeFeedClickListener(GenerateSoftTextFragment_ViewBinding binding, GenerateSoftTextFragment target) {
      super(binding, target);
    }

    @Override
    public void doClick(View v) {
      // Reached from changeFeedPanel, which has no field in the fragment.
      target.clickChangeFeedPanel();
    }
  }

  static class FeedPanelClickListener extends TargetClickListener {
    FeedPanelClickListener(GenerateSoftTextFragment_ViewBinding binding, GenerateSoftTextFragment target) {
      super(binding, target);
    }

    @Override
    public void doClick(View v) {
      // Reached from feedPanel; clickFeedPanel opens the article by id and records the click, but
      // only while feed is set.
      target.clickFeedPanel();
    }
  }
}
