/*
 * Keeps the state behind a sound picker: a fixed catalogue of three named sections of sound
 * options, a flag for whether the picker dialog is shown, and the current selection. The first
 * selection is looked up from the resource id stored in AppPreferences. Both the selection and the
 * flag are exposed as read-only StateFlow views of private mutable flows. showDialog and
 * hideDialog only toggle the flag, while selectSound changes the selection and writes the chosen
 * resource id back to preferences.
 */
package com.quanobex.moonworshipper.ui.caltarex;

import kotlin.collections.CollectionsKt;
import com.quanobex.moonworshipper.R;

import caltarex.listeners.SoundOption;
import caltarex.listeners.SoundSection;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.storage.AppPreferences;
import app.utils.AppProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CaltarexSoundViewModel extends ViewModel {
    /**
     * Starts false and is changed only by showDialog and hideDialog.
     */
    private final MutableStateFlow dialogVisible;
    /**
     * Holds the chosen SoundOption, or null when no option's resource id matches the stored
     * preference.
     */
    private final MutableStateFlow selectedSound;
    private final AppPreferences prefs;
    /**
     * A fixed list of SoundSection entries built once in the constructor; findCurrentSound
     * searches it in order.
     */
    private final List soundGroups;

    /**
     * The factory handed to ViewModelProvider, so that each view model it creates receives this
     * AppPreferences instance.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        private final AppPreferences prefs;

        public ViewModelFactory(AppPreferences prefs) {
            Intrinsics.checkNotNullParameter(prefs, "prefs");
            this.prefs = prefs;
        }

        @Override
        public ViewModel create(Class modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            AppPreferences prefs = this.prefs;
            // modelClass is not consulted, so a CaltarexSoundViewModel is returned whatever class
            // is requested.
            return new CaltarexSoundViewModel(prefs);
        }

        @Override
        public ViewModel create(Class modelClass, CreationExtras extras) {
            // Falls back to the interface default, which routes to the single-argument create.
            return ViewModelProvider.Factory.super.create(modelClass, extras);
        }

        @Override
        public ViewModel create(KClass modelClass, CreationExtras extras) {
            return ViewModelProvider.Factory.super.create(modelClass, extras);
        }
    }

    public CaltarexSoundViewModel(AppPreferences prefs) {
        super();
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.dialogVisible = StateFlowKt.MutableStateFlow(false);
        SoundOption soundOption = new SoundOption("Interstellar Wind", R.raw.sound_interstellar_wind);
        SoundOption soundOption2 = new SoundOption("Interstellar Wind II", R.raw.sound_interstellar_wind_2);

        List soundGroups = CollectionsKt.listOf(new SoundSection[]{

                new SoundSection("Space Ambient", R.drawable.ic_sound_space, CollectionsKt.listOf(new SoundOption[]{
                        soundOption,
                        soundOption2})),

                new SoundSection("Nature Sounds", R.drawable.ic_sound_nature, CollectionsKt.listOf(new SoundOption[]{
                        new SoundOption("Forest Sounds", R.raw.sound_forest),
                        new SoundOption("Crickets", R.raw.sound_crickets),
                        new SoundOption("Thunderstorm", R.raw.sound_thunderstorm),
                        new SoundOption("Rain on Water", R.raw.sound_rain_on_water)})),

                new SoundSection("White Noise", R.drawable.ic_sound_white_noise, CollectionsKt.listOf(new SoundOption("White Noise", R.raw.sound_white_noise)))});

        // This must be assigned before the next line, because findCurrentSound reads soundGroups
        // as well as prefs.
        this.soundGroups = soundGroups;
        this.selectedSound = StateFlowKt.MutableStateFlow(findCurrentSound());
    }

    // Flattens all sections and returns the option saved in the preferences, or null
    private final SoundOption findCurrentSound() {
        ArrayList options = new ArrayList<>();
        for (SoundSection section : (Iterable<SoundSection>) soundGroups) {
            CollectionsKt.addAll(options, (Iterable) section.getSoundOptions());
        }
        // The first option whose resource id equals the stored one wins, so with duplicate ids the
        // earlier section takes precedence; with no match the method returns null.
        for (Object option : options) {
            if (((SoundOption) option).getResourceId() == prefs.getSoundPickerOption()) {
                return (SoundOption) option;
            }
        }
        return null;
    }

    public final StateFlow getSelectedSound() {
        return this.selectedSound;
    }

    public final StateFlow getDialogVisible() {
        return this.dialogVisible;
    }

    public final List getSoundGroups() {
        return this.soundGroups;
    }

    public final void showDialog() {
        this.dialogVisible.setValue(true);
    }

    public final void hideDialog() {
        this.dialogVisible.setValue(false);
    }

    /**
     * Updates the flow for observers, then stores the resource id through the preferences that
     * AppProvider returns for the context, not through the prefs field.
     */
    public final void selectSound(Context context, SoundOption soundOption) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(soundOption, "soundOption");
        this.selectedSound.setValue(soundOption);
        AppProvider.get(context).getWakeySimplePrefs().setSoundPickerOption(soundOption.getResourceId());
    }
}
