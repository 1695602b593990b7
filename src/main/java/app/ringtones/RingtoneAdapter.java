/*
 * Binds a list of Ringtone models to card rows in a RecyclerView and wires each row's taps.
 * Binding shows a lock label for premium Wakey ringtones whose feature is not available, an
 * optional flavor icon and status label, the title, and a highlight when the row matches
 * RingtoneFactory.currentRingtone. A tap sets the shared current ringtone, toggles a preview
 * through RingtonePreviewPlayer and sends a local preview broadcast. A long press on a ringtone of
 * type "uri" broadcasts a remove action carrying its URI.
 */
package app.ringtones;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.FlavorUtils;

import app.features.Feature;
import app.features.FeatureRegistry;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import analytics.events.RingtonePreviewEvent;

import models.IconOption;
import models.Ringtone;
import models.WakeyRingtone;

import java.util.List;

/**
 * The list is stored by reference and read on every getItemCount and bind call.
 */
public final class RingtoneAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<Ringtone> ringtones;

    public RingtoneAdapter(Context context, List<Ringtone> ringtones) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ringtones, "ringtones");
        this.context = context;
        this.ringtones = ringtones;
    }

    @Override
    public RingtoneAdapter.RingtoneViewHolder onCreateViewHolder(ViewGroup viewGroup, int listOrGrid) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_ringtone_card, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        return new RingtoneAdapter.RingtoneViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.ringtones.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only RingtoneViewHolder.
        this.bindRingtoneAt((RingtoneViewHolder) holder, i);

    }

    public void bindRingtoneAt(RingtoneViewHolder ringtoneViewHolder, int i) {
        Intrinsics.checkNotNullParameter(ringtoneViewHolder, "viewHolder");

        Ringtone ringtone = ringtones.get(i);
        ringtoneViewHolder.bindRingtone(ringtone);
    }

    /**
     * Each holder looks up its four child views once, so binding only updates them and replaces
     * the listeners for the new ringtone.
     */
    public static final class RingtoneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final WakeyTextView lockLabel;
        private final WakeyTextView statusLabel;

        private final TextView titleView;


        public static final boolean onRingtoneLongClick(Ringtone ringtone, View parent) {
            return removeRingtone(ringtone, parent);
        }

        public static final void onRingtoneClick(Ringtone ringtone, RingtoneViewHolder ringtoneViewHolder, View anchor) {
            previewRingtone(ringtone, ringtoneViewHolder, anchor);

        }

        private static final void previewRingtone(Ringtone ringtone, RingtoneAdapter.RingtoneViewHolder ringtoneViewHolder, View anchor) {
            Intrinsics.checkNotNullParameter(ringtone, "$ringtone");
            Intrinsics.checkNotNullParameter(ringtoneViewHolder, "this$0");

            // The tapped ringtone becomes the shared selection before the toggle, so it stays
            // selected whether the preview starts or stops.
            RingtoneFactory.currentRingtone = ringtone;

            // Tapping the ringtone that is already previewing stops it; tapping any other starts
            // it, and startPreview stops the previous preview first. Only starting a preview logs
            // a RingtonePreviewEvent.
            if (RingtonePreviewPlayer.isPreviewing(ringtone.getUri())) {
                RingtonePreviewPlayer.stopPreview(ringtoneViewHolder.itemView.getContext());
            } else {
                RingtonePreviewPlayer.startPreview(ringtoneViewHolder.itemView.getContext(), ringtone.getUri());

                App.Companion companion = App.Companion;
                Context context = ringtoneViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                App appInstance = companion.getApp(context);
                appInstance.getAnalytics().logEvent(new RingtonePreviewEvent(ringtone));
            }
            // Sent on both branches, after the selection and the player state have changed.
            LocalBroadcastManager.getInstance(anchor.getContext()).sendBroadcast(new Intent("action.ringtone_preview"));
        }

        private static final boolean removeRingtone(Ringtone ringtone, View anchor) {
            Intrinsics.checkNotNullParameter(ringtone, "$ringtone");
            // The URI goes under RingtonePickerActivity.extraUriKey. sendBroadcast returns true
            // only when a receiver matched, and that value decides whether the long press counts
            // as handled.
            Intent intent = new Intent("action.ringtone_remove");
            intent.putExtra(RingtonePickerActivity.extraUriKey, ringtone.getUri());
            return LocalBroadcastManager.getInstance(anchor.getContext()).sendBroadcast(intent);

        }

        public final void bindRingtone(Ringtone ringtone) {
            Intrinsics.checkNotNullParameter(ringtone, "ringtone");

            // 8 is View.GONE and 0 is View.VISIBLE, so ringtones that are not Wakey keep the lock
            // hidden.
            int i = 8;
            View lockView = this.lockLabel;

            boolean isWakeyRingtone = ringtone instanceof WakeyRingtone;
            if (isWakeyRingtone) {
                App.Companion companion = App.Companion;
                Context context = this.itemView.getContext();

                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                App appInstance = companion.getApp(context);
                FeatureRegistry featureRegistry = appInstance.getFeatureHolder();

                boolean isVisible;

                // The lock shows only for a premium Wakey ringtone while the ringtones feature is
                // not available; for example, premium with the feature available gives GONE.
                if (((WakeyRingtone) ringtone).isPremium() && !featureRegistry.isFeatureAvailable(Feature.RingtonesFeature)) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }
                i = isVisible ? 0 : 8;
            }

            // Set Lock icon View Visibility
            lockView.setVisibility(i);

            // The title's start drawable is set only on this flavor, and only for Wakey ringtones
            // whose icon option maps to a drawable.
            if (FlavorUtils.isScreamingSunFlavor() && isWakeyRingtone) {

                if (((WakeyRingtone) ringtone).getIconOption() != null) {
                    Integer icon = null;
                    icon = getRingtoneIcon((WakeyRingtone) ringtone);
                    if (icon != null) {
                        TextView iconView = this.titleView;
                        int iconId = icon.intValue();
                        iconView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
                    }
                }
            }
            this.statusLabel.setVisibility(isWakeyRingtone && ((WakeyRingtone) ringtone).hasStatusLabel() ? View.VISIBLE : View.GONE);

            // Set title
            this.titleView.setText(ringtone.getTitle());

            // highlighted background
            Ringtone current = RingtoneFactory.currentRingtone;
            // A compareWith result of 0 means the same ringtone; with no current selection, no row
            // is highlighted.
            boolean isSelectedRingtone = current != null && current.compareWith(ringtone) == 0;

            // iconView holds the highlighted_bg view, so this toggles the row highlight.
            this.iconView.setVisibility(isSelectedRingtone ? View.VISIBLE : View.GONE);

            // A new listener is set on every bind so that a recycled row acts on its new ringtone.
            this.itemView.setOnClickListener(new RingtoneClickListener(ringtone, this));

            // Only "uri" ringtones can be removed; clearing the listener otherwise keeps a
            // recycled row from carrying a previous ringtone's remove action.
            if (ringtone.getType().contentEquals("uri")) {
                this.itemView.setOnLongClickListener(new RingtoneLongClickListener(ringtone));
            } else {
                this.itemView.setOnLongClickListener(null);
            }
        }

        /**
         * Maps Cartoon, Metal and Anime to their drawables; a null option or any other value gives
         * null, and then no icon is set.
         */
        private static Integer getRingtoneIcon(WakeyRingtone wakeyRingtone) {
            IconOption option = wakeyRingtone.getIconOption();
            if (option == null) {
                return null;
            }
            Integer icon;
            switch (option) {
                case Cartoon:
                    icon = R.drawable.ic_ringtone_cartoon;
                    break;
                case Metal:
                    icon = R.drawable.ic_ringtone_metal;
                    break;
                case Anime:
                    icon = R.drawable.ic_ringtone_anime;
                    break;
                default:
                    icon = null;
                    break;
            }

            return icon;
        }


        /**
         * The casts expect item_ringtone_card to contain these ids with these view types.
         */
        public RingtoneViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.titleView = (TextView) itemView.findViewById(R.id.title_textView);
            this.iconView = (ImageView) itemView.findViewById(R.id.highlighted_bg);
            this.lockLabel = (WakeyTextView) itemView.findViewById(R.id.lock_label);
           this.statusLabel = (WakeyTextView) itemView.findViewById(R.id.status_label);

        }
    }
}
