/*
 * Binds a RelativeLayout container and a CustomViewPager to a LandscapeAutoHideController. The
 * pager's adapter comes from the model's pager-adapter field and the container's visibility from
 * its panel-visible flag. Field changes set bit 1 or 2 of dirtyFlags through the dispatcher, j()
 * sets bit 8, and c() takes and clears the bits and calls only the affected setter.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.widget.CustomViewPager;

public class PlayerMenuLiveBinding extends aj
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final RelativeLayout container;
  public final CustomViewPager pager;
  /**
   * Bit 1 marks the adapter field (id 0), bit 2 the visible flag (id 1) and bit 8 a full rebind.
   * Bits 16 and 32 are set only on the local copy in c().
   */
  private long dirtyFlags = -1L;
  private LandscapeAutoHideController viewModel;

  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PlayerMenuLiveBinding(DataBindingComponent bindingComponent, View root)
  {
    // 2 matches the two observed ids, 0 and 1, that the dispatcher handles.
    super(bindingComponent, root, 2);
    Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.container = ((RelativeLayout)bindings[0]);
    this.container.setTag(null);
    this.pager = ((CustomViewPager)bindings[1]);
    this.pager.setTag(null);
    a(root);
    j();
  }

  public static PlayerMenuLiveBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // A view whose tag is not this layout's marker string, null included, ends in a
    // RuntimeException.
    if (!"layout/player_menu_live_0".equals(view.getTag()))
    {
      throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
    return new PlayerMenuLiveBinding(bindingComponent, view);
  }

  private boolean onChangeAdapter(ObservableField<LivePagerAdapter> observableField, int fieldId)
  {
    // Only property id 0 marks the adapter bit; any other id reports no change.
    if (fieldId != 0)
      return false;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
      return true;
    }
  }

  private boolean onChangeVisible(ObservableBoolean observableBoolean, int fieldId)
  {
    if (fieldId != 0)
      return false;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
      return true;
    }
  }

  @Override
  protected boolean a(int localFieldId, Object observable, int fieldId)
  {
    // Case 1 leaves the switch and reaches the onChangeVisible call after it, so only ids other
    // than 0 and 1 return false.
    switch (localFieldId)
    {
    default:
      return false;
    case 0:
      return onChangeAdapter((ObservableField<LivePagerAdapter>)observable, fieldId);
    case 1:
    }
    return onChangeVisible((ObservableBoolean)observable, fieldId);
  }

  @Override
  protected void c()
  {
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    LandscapeAutoHideController viewModel = this.viewModel;
    LivePagerAdapter adapter = null;
    int containerVISIBLE = 0;

    if ((0xF & dirtyFlags) != 0)
    {
      // 0xD is bits 1, 4 and 8, so the adapter is re-read on its own change or a full rebind. 0xE
      // does the same for the visible flag with bit 2.
      if ((dirtyFlags & 0xD) != 0)
      {
        ObservableField adapterField = null;
        if (viewModel != null)
        {
          adapterField = viewModel.getPagerAdapter();
        }
        a(0, adapterField);

        if (adapterField != null)
        {
          adapter = (LivePagerAdapter)adapterField.get();
        }
      }
      if ((dirtyFlags & 0xE) != 0)
      {
        ObservableBoolean visibleField = null;
        if (viewModel != null)
        {
          visibleField = viewModel.getPanelVisible();
        }
        a(1, visibleField);

        boolean visible = false;
        if (visibleField != null)
        {
          visible = visibleField.get();
        }
        if ((dirtyFlags & 0xE) != 0)
        {
          if (visible)
          {
            dirtyFlags |= 32L;
          }
          else
          {
            dirtyFlags |= 16L;
          }

        }

        // VISIBLE (0) when the flag is true, and GONE (8) when it is false or when the model or
        // field is null.
        containerVISIBLE = visible ? 0 : 8;
      }

    }

    if ((0xE & dirtyFlags) != 0)
    {
      this.container.setVisibility(containerVISIBLE);
    }
    if ((dirtyFlags & 0xD) != 0)
    {
      // adapter is null when the model or its field is missing, and it is still passed to the
      // pager.
      this.pager.setAdapter(adapter);
    }
  }

  @Override
  public boolean d()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0)
        return true;
    }
    return false;
  }

  public void j()
  {
    synchronized (this)
    {
      // Replaces the pending bits with 8, which lies in both setter masks, so the next pass
      // re-applies both views.
      this.dirtyFlags = 8L;
    }

    f();
  }
}
