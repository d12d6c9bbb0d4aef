/*
 * Binds a player control layout of sixteen views to a PlayerControlModel. It sets the text of nine
 * text views, the drawable of an image, the seek bar's listener, progress and focus, and a focus
 * listener and click handler on the back button, and it sets the visibility of five views. Changes
 * from the model's observable fields enter through the dispatcher a(int, Object, int), whose
 * per-field handlers set one bit of dirtyFlags under the object lock. The pass c() takes and
 * clears those bits, re-reads only the affected model fields and calls only the matching view
 * setters. setViewModel and j() set bits that make every field be re-read, and a back-button click
 * asks the current model to hide its controls.
 */
package unnamed;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class PlayerControllerVodBinding extends aj implements ClickCallback.ClickCallbackListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView backButton;
    private final View.OnClickListener clickListener;
    public final ImageView coverImage;
    private final TextView currentText;
    private final RelativeLayout footer;
    private final RelativeLayout header;
    public final TextView infoText;
    private final TextView label;
    public final RelativeLayout bottomBar;
    public final TextView titleText;
    public final TextView nameText;
    private final RelativeLayout panel;
    public final TextView secondaryText;
    public final SeekBar seekBar;
    public final TextView subtitleText;
    public final TextView timeText;
    private final TextView nextText;
    /**
     * Pending-change bits. Bit 1 << id marks observed field id 0 to 18 (id 8 is 0x100, id 16 is
     * 65536), 0x80000 marks a new view model and 0x100000 a full rebind. Higher bits are set only
     * on the local copy inside c(), where they record which branch of each condition was taken.
     */
    private long dirtyFlags;
    /**
     * May be null. c() checks it before every getter call and falls back to null, false or 0, and
     * the click handler does nothing without it.
     */
    private PlayerControlModel viewModel;
    
    static {
        // With both null, the view lookup in the constructor is given no included layouts and no
        // id map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Expects a view inflated from the matching layout; bind() checks its tag before calling this.
     */
    public PlayerControllerVodBinding(final DataBindingComponent bindingComponent, final View view) {
        // 19 is the count of observed field ids, matching the cases 0 to 18 that a(int, Object,
        // int) handles.
        super(bindingComponent, view, 19);
        // Starts with every bit set; j() at the end replaces this with the single full-rebind bit.
        this.dirtyFlags = -1L;
        // The returned array holds the sixteen views at positions 0 to 15, and each is cast below
        // to its widget type and kept in a field.
        final Object[] bindings = a(bindingComponent, view, 16, PlayerControllerVodBinding.sIncludes, PlayerControllerVodBinding.sViewsWithIds);
        this.backButton = (TextView)bindings[3];
        this.backButton.setTag((Object)null);
        this.titleText = (TextView)bindings[11];
        this.titleText.setTag((Object)null);
        this.subtitleText = (TextView)bindings[5];
        this.subtitleText.setTag((Object)null);
        this.nameText = (TextView)bindings[6];
        this.nameText.setTag((Object)null);
        this.bottomBar = (RelativeLayout)bindings[4];
        this.bottomBar.setTag((Object)null);
        this.timeText = (TextView)bindings[9];
        this.timeText.setTag((Object)null);
        this.infoText = (TextView)bindings[14];
        this.infoText.setTag((Object)null);
        this.header = (RelativeLayout)bindings[0];
        this.header.setTag((Object)null);
        this.panel = (RelativeLayout)bindings[1];
        this.panel.setTag((Object)null);
        this.currentText = (TextView)bindings[10];
        this.currentText.setTag((Object)null);
        this.nextText = (TextView)bindings[12];
        this.nextText.setTag((Object)null);
        this.label = (TextView)bindings[15];
        this.label.setTag((Object)null);
        this.footer = (RelativeLayout)bindings[8];
        this.footer.setTag((Object)null);
        this.secondaryText = (TextView)bindings[13];
        this.secondaryText.setTag((Object)null);
        this.coverImage = (ImageView)bindings[2];
        this.coverImage.setTag((Object)null);
        this.seekBar = (SeekBar)bindings[7];
        this.seekBar.setTag((Object)null);
        this.a(view);
        // The id 1 given here reaches _internalCallbackOnClick, which ignores it because this is the only click
        // callback the binding creates.
        this.clickListener = new ClickCallback(this, 1);
        // Arms the full-rebind bit 0x100000, the only bit that attaches clickListener to the back
        // button in c(). It follows the assignment of clickListener, which that pass attaches.
        this.j();
    }
    
    /**
     * Every change handler has this shape: only a notification with property id 0 sets the field's
     * bit and returns true, while any other id returns false and leaves dirtyFlags alone. Bit
     * 0x100 makes c() re-read the buffering flag that decides the back button's visibility.
     */
    private boolean onChangeBackVisible(final ObservableBoolean observableBoolean, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        // This is the lock c() holds while it copies and clears dirtyFlags. A bit set here either
        // lands before a pass takes its snapshot or stays pending for the following pass.
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x400 reruns the full-screen section, which sets the bottom bar to INVISIBLE or VISIBLE.
     */
    private boolean onChangeBottomBarVisible(final ObservableBoolean observableBoolean, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x80 reruns the play-icon section that supplies coverImage's drawable.
     */
    private boolean onChangeCover(final ObservableField<Drawable> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x10 reruns the section that builds currentText from a fixed prefix and the model's
     * empty-program text.
     */
    private boolean onChangeCurrent(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x10000 belongs to the progress-visible flag. It lies in masks 0x190800 and 0x192800, so
     * a change reruns both the footer and the label visibility rules.
     */
    private boolean onChangeFlag(final ObservableBoolean observableBoolean, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 65536L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x4000 re-reads the focus listener handed to the back button.
     */
    private boolean onChangeFocusListener(final ObservableField<View.OnFocusChangeListener> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16384L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x800 belongs to the hint flag, which feeds both the footer and the label visibility
     * rules.
     */
    private boolean onChangeFooterVisible(final ObservableBoolean observableBoolean, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x1000 re-reads the channel name shown in infoText.
     */
    private boolean onChangeInfo(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x2 re-reads the model's subtitle, which c() puts into the label view.
     */
    private boolean onChangeLabel(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x8 re-reads the total time shown in nameText.
     */
    private boolean onChangeName(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x40 reruns the section that builds nextText from a fixed prefix and the model's
     * empty-next text.
     */
    private boolean onChangeNext(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x2000 belongs to the overlay flag, which drives the panel's visibility and takes part
     * in the label rule.
     */
    private boolean onChangePanelVisible(final ObservableBoolean observableBoolean, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x200 re-reads the integer applied as the seek bar's progress.
     */
    private boolean onChangeProgress(final ObservableInt observableInt, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x4 re-reads the now-playing text shown in secondaryText.
     */
    private boolean onChangeSecondaryText(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x40000 re-reads the controls-visible flag that c() passes to the seek bar's focus
     * adapter.
     */
    private boolean onChangeSeekEnabled(final ObservableBoolean observableBoolean, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 262144L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x1 re-reads the seek bar change listener.
     */
    private boolean onChangeSeekListener(final ObservableField<SeekBar.OnSeekBarChangeListener> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x20000 re-reads the current time shown in subtitleText.
     */
    private boolean onChangeSubtitle(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 131072L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x20 re-reads the program name shown in timeText.
     */
    private boolean onChangeTime(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
            b = true;
        }
        return b;
    }
    
    /**
     * Bit 0x8000 re-reads the next-program text shown in titleText.
     */
    private boolean onChangeTitle(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32768L;
            b = true;
        }
        return b;
    }
    
    /**
     * Accepts the view only when its tag equals this layout's marker string. Any other tag, null
     * included, makes equals return false and ends in the exception below.
     */
    public static PlayerControllerVodBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        if ("layout/player_controller_vod_0".equals(view.getTag())) {
            return new PlayerControllerVodBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    /**
     * Routes a change notification by the local id under which c() passed the field to a(id,
     * field), and returns whatever that handler returns. The object must have the type its id's
     * case casts to, or the cast fails.
     */
    @Override
    protected boolean a(int n, final Object o, int n2) {
        boolean changed;
        switch (n) {
            case 0: {
                changed = this.onChangeSeekListener((ObservableField<SeekBar.OnSeekBarChangeListener>)o, n2);
                break;
            }
            case 1: {
                changed = this.onChangeLabel((ObservableField<String>)o, n2);
                break;
            }
            case 2: {
                changed = this.onChangeSecondaryText((ObservableField<String>)o, n2);
                break;
            }
            case 3: {
                changed = this.onChangeName((ObservableField<String>)o, n2);
                break;
            }
            case 4: {
                changed = this.onChangeCurrent((ObservableField<String>)o, n2);
                break;
            }
            case 5: {
                changed = this.onChangeTime((ObservableField<String>)o, n2);
                break;
            }
            case 6: {
                changed = this.onChangeNext((ObservableField<String>)o, n2);
                break;
            }
            case 7: {
                changed = this.onChangeCover((ObservableField<Drawable>)o, n2);
                break;
            }
            case 8: {
                changed = this.onChangeBackVisible((ObservableBoolean)o, n2);
                break;
            }
            case 9: {
                changed = this.onChangeProgress((ObservableInt)o, n2);
                break;
            }
            case 10: {
                changed = this.onChangeBottomBarVisible((ObservableBoolean)o, n2);
                break;
            }
            case 11: {
                changed = this.onChangeFooterVisible((ObservableBoolean)o, n2);
                break;
            }
            case 12: {
                changed = this.onChangeInfo((ObservableField<String>)o, n2);
                break;
            }
            case 13: {
                changed = this.onChangePanelVisible((ObservableBoolean)o, n2);
                break;
            }
            case 14: {
                changed = this.onChangeFocusListener((ObservableField<View.OnFocusChangeListener>)o, n2);
                break;
            }
            case 15: {
                changed = this.onChangeTitle((ObservableField<String>)o, n2);
                break;
            }
            case 16: {
                changed = this.onChangeFlag((ObservableBoolean)o, n2);
                break;
            }
            case 17: {
                changed = this.onChangeSubtitle((ObservableField<String>)o, n2);
                break;
            }
            case 18: {
                changed = this.onChangeSeekEnabled((ObservableBoolean)o, n2);
                break;
            }
            // An id outside 0 to 18 reports no change.
            default: {
                changed = false;
                break;
            }
        }
        return changed;
    }
    
    /**
     * Applies pending changes. It takes and clears the bits, then reads each model field whose own
     * bit or either bit of 0x180000 is set, and works out the derived visibilities. Finally it
     * calls each view setter under a matching mask, so views whose inputs did not change are not
     * set again.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String programNameValue = null;
        String totalTimeValue = null;
        ObservableField<SeekBar.OnSeekBarChangeListener> seekListenerField = null;
        String nowPlayingValue = null;
        String subtitleValue = null;
        SeekBar.OnSeekBarChangeListener seekListener = null;
        // Declared up front rather than inside its section because the later hint block reuses it
        // when the section above did not run.
        ObservableBoolean hintVisibleField = null;
        // Read once into a local so every section of this pass works on the same model object.
        final PlayerControlModel viewModel = this.viewModel;
        boolean controlsVisible;
        View.OnFocusChangeListener focusListener;
        int bufferingVisibility;
        int seekTarget;
        Drawable playIcon;
        String nextProgramValue;
        String currentTimeValue;
        String channelNameValue;
        boolean overlayVisible;
        int panelVisibility;
        boolean hintVisible;
        String currentProgramText;
        String upcomingText;
        int bottomBarVisibility;
        // Flag bits above 0x100000 record which side of each conditional expression was taken.
        if ((dirtyFlags & 0x1FFFFFL) != 0x0L) {
            // Each section's mask is its own field bit plus 0x180000. For example, 0x180001 is
            // 0x100000 | 0x80000 | 0x1, so the seek listener is re-read on its own change, on a
            // new model or on a full rebind.
            if ((dirtyFlags & 0x180001L) != 0x0L) {
                if (viewModel != null) {
                    seekListenerField = viewModel.getSeekListener();
                }
                // The field, null included, is passed with id 0, the id whose dispatcher case
                // handles seek-listener changes. Each later a(k, field) call likewise uses the id
                // whose case matches that field's type.
                this.a(0, seekListenerField);
                if (seekListenerField != null) {
                    seekListener = seekListenerField.get();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0x0L) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.getSubtitle();
                } else {
                    observableField = null;
                }
                this.a(1, observableField);
                if (observableField != null) {
                    subtitleValue = observableField.get();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0x0L) {
                ObservableField<String> observableField2;
                if (viewModel != null) {
                    observableField2 = viewModel.getNowPlaying();
                } else {
                    observableField2 = null;
                }
                this.a(2, observableField2);
                if (observableField2 != null) {
                    nowPlayingValue = observableField2.get();
                }
            }
            if ((dirtyFlags & 0x180008L) != 0x0L) {
                ObservableField<String> observableField3;
                if (viewModel != null) {
                    observableField3 = viewModel.getTotalTime();
                } else {
                    observableField3 = null;
                }
                this.a(3, observableField3);
                if (observableField3 != null) {
                    totalTimeValue = observableField3.get();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0x0L) {
                ObservableField observableField4;
                if (viewModel != null) {
                    observableField4 = viewModel.getEmptyProgramText();
                } else {
                    observableField4 = null;
                }
                this.a(4, observableField4);
                // Java string concatenation turns a null field or null value into the text null
                // after the fixed prefix, so the view then shows the prefix followed by null. The
                // upcoming text below follows the same pattern.
                currentProgramText = "\u5f53\u524d\u8282\u76ee\uff1a" + ((observableField4 != null) ? (String)observableField4.get() : null);
            } else {
                currentProgramText = null;
            }
            if ((dirtyFlags & 0x180020L) != 0x0L) {
                ObservableField<String> observableField5;
                if (viewModel != null) {
                    observableField5 = viewModel.getProgramName();
                } else {
                    observableField5 = null;
                }
                this.a(5, observableField5);
                if (observableField5 != null) {
                    programNameValue = observableField5.get();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0x0L) {
                ObservableField observableField6;
                if (viewModel != null) {
                    observableField6 = viewModel.getEmptyNextText();
                } else {
                    observableField6 = null;
                }
                this.a(6, observableField6);
                upcomingText = "\u4e0b\u8282\u9884\u544a\uff1a" + ((observableField6 != null) ? (String)observableField6.get() : null);
            } else {
                upcomingText = null;
            }
            if ((dirtyFlags & 0x180080L) != 0x0L) {
                ObservableField<Drawable> observableField7;
                if (viewModel != null) {
                    observableField7 = viewModel.getPlayIcon();
                } else {
                    observableField7 = null;
                }
                this.a(7, observableField7);
                if (observableField7 != null) {
                    playIcon = observableField7.get();
                } else {
                    playIcon = null;
                }
            } else {
                playIcon = null;
            }
            if ((dirtyFlags & 0x180100L) != 0x0L) {
                ObservableBoolean visible;
                if (viewModel != null) {
                    visible = viewModel.getBufferingVisible();
                } else {
                    visible = null;
                }
                this.a(8, visible);
                final boolean bufferingVisible;
                if (visible != null) {
                    bufferingVisible = visible.get();
                } else {
                    bufferingVisible = false;
                }
                if ((dirtyFlags & 0x180100L) != 0x0L) {
                    if (bufferingVisible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. A true buffering flag shows the back
                // button, and false or a missing field removes it from layout.
                bufferingVisibility = (bufferingVisible ? 0 : 8);
            } else {
                bufferingVisibility = 0;
            }
            if ((dirtyFlags & 0x180200L) != 0x0L) {
                ObservableInt observableInt;
                if (viewModel != null) {
                    observableInt = viewModel.getSeekTarget();
                } else {
                    observableInt = null;
                }
                this.a(9, observableInt);
                if (observableInt != null) {
                    seekTarget = observableInt.get();
                } else {
                    seekTarget = 0;
                }
            } else {
                seekTarget = 0;
            }
            if ((dirtyFlags & 0x180400L) != 0x0L) {
                ObservableBoolean visible;
                if (viewModel != null) {
                    visible = viewModel.getFullScreen();
                } else {
                    visible = null;
                }
                this.a(10, visible);
                final boolean fullScreen;
                if (visible != null) {
                    fullScreen = visible.get();
                } else {
                    fullScreen = false;
                }
                if ((dirtyFlags & 0x180400L) != 0x0L) {
                    if (fullScreen) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // 4 is View.INVISIBLE: in full screen the bottom bar is hidden but keeps its
                // space, and otherwise it is VISIBLE.
                bottomBarVisibility = (fullScreen ? 4 : 0);
            } else {
                bottomBarVisibility = 0;
            }
            // The mask adds 0x10000, the progress flag's bit, because the footer rule combines
            // hint and progress. A progress change alone therefore reruns this read.
            if ((dirtyFlags & 0x190800L) != 0x0L) {
                if (viewModel != null) {
                    hintVisibleField = viewModel.getHintVisible();
                } else {
                    hintVisibleField = null;
                }
                this.a(11, hintVisibleField);
                if (hintVisibleField != null) {
                    hintVisible = hintVisibleField.get();
                } else {
                    hintVisible = false;
                }
                if ((dirtyFlags & 0x190800L) != 0x0L) {
                    if (hintVisible) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                hintVisible = false;
            }
            if ((dirtyFlags & 0x181000L) != 0x0L) {
                ObservableField<String> channelField;
                if (viewModel != null) {
                    channelField = viewModel.getChannelName();
                } else {
                    channelField = null;
                }
                this.a(12, channelField);
                if (channelField != null) {
                    channelNameValue = channelField.get();
                } else {
                    channelNameValue = null;
                }
            } else {
                channelNameValue = null;
            }
            // 0x192800 joins the overlay (0x2000), hint (0x800) and progress (0x10000) bits with
            // 0x180000, because the label rule depends on all three. The panel needs only the
            // overlay flag, so its mask is narrowed to 0x182000 below.
            if ((dirtyFlags & 0x192800L) != 0x0L) {
                ObservableBoolean visible;
                if (viewModel != null) {
                    visible = viewModel.getOverlayVisible();
                } else {
                    visible = null;
                }
                this.a(13, visible);
                if (visible != null) {
                    overlayVisible = visible.get();
                } else {
                    overlayVisible = false;
                }
                if ((dirtyFlags & 0x192800L) != 0x0L) {
                    if (overlayVisible) {
                        // The overlay-false branch bit 0x80000000 is tested after this block,
                        // which then fetches the hint flag in case the hint section above did not
                        // run.
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x182000L) != 0x0L) {
                    if (overlayVisible) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x182000L) != 0x0L) {
                    // Panel is VISIBLE when the overlay flag is true and GONE when it is false or
                    // missing.
                    panelVisibility = (overlayVisible ? 0 : 8);
                } else {
                    panelVisibility = 0;
                }
            } else {
                panelVisibility = 0;
                overlayVisible = false;
            }
            if ((dirtyFlags & 0x184000L) != 0x0L) {
                ObservableField<View.OnFocusChangeListener> observableField8;
                if (viewModel != null) {
                    observableField8 = viewModel.getFocusListener();
                } else {
                    observableField8 = null;
                }
                this.a(14, observableField8);
                if (observableField8 != null) {
                    focusListener = observableField8.get();
                } else {
                    focusListener = null;
                }
            } else {
                focusListener = null;
            }
            if ((dirtyFlags & 0x188000L) != 0x0L) {
                ObservableField<String> nextProgramField;
                if (viewModel != null) {
                    nextProgramField = viewModel.getNextProgram();
                } else {
                    nextProgramField = null;
                }
                this.a(15, nextProgramField);
                if (nextProgramField != null) {
                    nextProgramValue = nextProgramField.get();
                } else {
                    nextProgramValue = null;
                }
            } else {
                nextProgramValue = null;
            }
            if ((dirtyFlags & 0x1A0000L) != 0x0L) {
                ObservableField<String> currentTimeField;
                if (viewModel != null) {
                    currentTimeField = viewModel.getCurrentTime();
                } else {
                    currentTimeField = null;
                }
                this.a(17, currentTimeField);
                if (currentTimeField != null) {
                    currentTimeValue = currentTimeField.get();
                } else {
                    currentTimeValue = null;
                }
            } else {
                currentTimeValue = null;
            }
            if ((dirtyFlags & 0x1C0000L) != 0x0L) {
                ObservableBoolean visible;
                if (viewModel != null) {
                    visible = viewModel.getControlsVisible();
                } else {
                    visible = null;
                }
                this.a(18, visible);
                if (visible != null) {
                    controlsVisible = visible.get();
                } else {
                    controlsVisible = false;
                }
            } else {
                controlsVisible = false;
            }
        } else {
            // With no bits in range, every value takes its default. The setters below are all
            // gated by masks inside 0x1FFFFF, so none of them runs.
            nextProgramValue = null;
            channelNameValue = null;
            bottomBarVisibility = 0;
            panelVisibility = 0;
            currentProgramText = null;
            playIcon = null;
            controlsVisible = false;
            upcomingText = null;
            hintVisibleField = null;
            seekListener = null;
            overlayVisible = false;
            hintVisible = false;
            focusListener = null;
            subtitleValue = null;
            bufferingVisibility = 0;
            nowPlayingValue = null;
            seekTarget = 0;
            totalTimeValue = null;
            programNameValue = null;
            currentTimeValue = null;
        }
        // Covers a pass where the overlay was read as false but the hint section was skipped. For
        // example, if only bit 0x2000 was set, hintVisible still holds its default false, so the
        // hint is fetched here and overlayOrHint below uses its real value.
        if ((dirtyFlags & 0x80000000L) != 0x0L) {
            if (viewModel != null) {
                hintVisibleField = viewModel.getHintVisible();
            }
            this.a(11, hintVisibleField);
            if (hintVisibleField != null) {
                hintVisible = hintVisibleField.get();
            }
            if ((dirtyFlags & 0x190800L) != 0x0L) {
                if (hintVisible) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        boolean overlayOrHint;
        // overlayOrHint is true when either the overlay flag or the hint flag is true.
        if ((dirtyFlags & 0x192800L) != 0x0L) {
            if (overlayVisible) {
                overlayOrHint = true;
            } else {
                overlayOrHint = hintVisible;
            }
            if ((dirtyFlags & 0x192800L) != 0x0L) {
                if (overlayOrHint) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            overlayOrHint = false;
        }
        boolean labelShown;
        boolean showFooter;
        // The progress flag is read only if the hint was true (bit 0x40000000) or overlayOrHint
        // was true (bit 0x4000000). Otherwise both derived results stay false, and neither the
        // label nor the footer can be shown.
        if ((dirtyFlags & 0x44000000L) != 0x0L) {
            ObservableBoolean flag;
            if (viewModel != null) {
                flag = viewModel.getProgressVisible();
            } else {
                flag = null;
            }
            this.a(16, flag);
            if (flag != null) {
                showFooter = flag.get();
            } else {
                showFooter = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0x0L) {
                labelShown = !showFooter;
            } else {
                labelShown = false;
            }
        } else {
            labelShown = false;
            showFooter = false;
        }
        int labelVisibility;
        // Label rule: visible only when (overlay or hint) and not progress. For example, overlay
        // false, hint true and progress false give overlayOrHint true and labelShown true, so
        // VISIBLE (0); turning progress true makes labelShown false and the label GONE (8).
        if ((dirtyFlags & 0x192800L) != 0x0L) {
            if (!overlayOrHint) {
                labelShown = false;
            }
            if ((dirtyFlags & 0x192800L) != 0x0L) {
                if (labelShown) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            labelVisibility = (labelShown ? 0 : 8);
        } else {
            labelVisibility = 0;
        }
        int footerVisibility;
        // Footer rule: visible only when hint and progress are both true. With hint true and
        // progress true the footer gets 0, while the label in the same pass is GONE.
        if ((dirtyFlags & 0x190800L) != 0x0L) {
            if (!hintVisible) {
                showFooter = false;
            }
            if ((dirtyFlags & 0x190800L) != 0x0L) {
                if (showFooter) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            footerVisibility = (showFooter ? 0 : 8);
        } else {
            footerVisibility = 0;
        }
        // Only the full-rebind bit attaches clickListener, so setViewModel does not reattach it.
        // The click handler reads this.viewModel when called and so still reaches a newly set
        // model.
        if ((dirtyFlags & 0x100000L) != 0x0L) {
            this.backButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x184000L) != 0x0L) {
            // focusListener is null here when the model or its field is null, and is passed on as
            // such.
            ViewBindingAdapter.setFocusListener(this.backButton, focusListener);
        }
        if ((dirtyFlags & 0x180100L) != 0x0L) {
            // The back button's visibility follows the model's buffering flag computed above.
            this.backButton.setVisibility(bufferingVisibility);
        }
        if ((dirtyFlags & 0x188000L) != 0x0L) {
            // Text targets are paired by field id, not by view name. titleText shows the next
            // program, subtitleText the current time and nameText the total time.
            TextViewBindingAdapter.setText(this.titleText, nextProgramValue);
        }
        if ((dirtyFlags & 0x1A0000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, currentTimeValue);
        }
        if ((dirtyFlags & 0x180008L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, totalTimeValue);
        }
        if ((dirtyFlags & 0x180400L) != 0x0L) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
        if ((dirtyFlags & 0x180020L) != 0x0L) {
            // timeText shows the program name and infoText the channel name.
            TextViewBindingAdapter.setText(this.timeText, programNameValue);
        }
        if ((dirtyFlags & 0x181000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.infoText, channelNameValue);
        }
        if ((dirtyFlags & 0x182000L) != 0x0L) {
            this.panel.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x180010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.currentText, currentProgramText);
        }
        if ((dirtyFlags & 0x180040L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nextText, upcomingText);
        }
        if ((dirtyFlags & 0x180002L) != 0x0L) {
            // The label view shows the model's subtitle; its visibility is set separately below by
            // the label rule.
            TextViewBindingAdapter.setText(this.label, subtitleValue);
        }
        if ((dirtyFlags & 0x192800L) != 0x0L) {
            this.label.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x190800L) != 0x0L) {
            this.footer.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x180004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondaryText, nowPlayingValue);
        }
        if ((dirtyFlags & 0x180080L) != 0x0L) {
            // The image view shows the play icon, and a null icon is passed on as null.
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, playIcon);
        }
        if ((dirtyFlags & 0x180001L) != 0x0L) {
            // seekListener is null when the model or its field is null.
            SeekBarBindings.bindSeekBarListener(this.seekBar, seekListener);
        }
        if ((dirtyFlags & 0x1C0000L) != 0x0L) {
            // The seek bar's focus follows the controls-visible flag, which is false when no model
            // is set.
            ViewBindingAdapter.setViewFocus(this.seekBar, controlsVisible);
        }
        if ((dirtyFlags & 0x180200L) != 0x0L) {
            // A missing model or field gives progress 0.
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, seekTarget);
        }
    }
    
    /**
     * With no model the click does nothing; otherwise it calls onControlsHidden on the model that
     * is current at click time.
     */
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final PlayerControlModel viewModel = this.viewModel;
        if (viewModel != null != false) {
            viewModel.onControlsHidden();
        }
    }
    
    /**
     * Reports pending changes: true while any bit is set, read under the same lock the handlers
     * use.
     */
    @Override
    public boolean d() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Replaces the pending bits with 0x100000 rather than adding to them. Every field section and
     * view setter mask in c() contains that bit, so the next pass re-reads and re-applies
     * everything, click listener included.
     */
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 1048576L;
        }
        this.f();
    }
    
    /**
     * Stores the model, then sets 0x80000. That bit is in every field and setter mask except the
     * click listener's, so the next pass reads all fields from the new model.
     */
    public void setViewModel(final PlayerControlModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 524288L;
        }
        this.a(2);
        super.f();
    }
}
