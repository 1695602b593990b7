/*
 * Supplies MainActivity's dependencies from the activity itself: view models obtained through
 * ViewModelProvider with the activity as owner, and a Navigator whose callbacks act on the
 * activity. The static init entry builds a DaggerMainActivityComponent around a new module for the
 * activity and injects it. That component calls the provider classes, which call back into this
 * module's methods.
 */
package app.main.di;

import navigation.Navigator;
import navigation.NavigatorCallbacks;

import app.notification.UpcomingAlarmNotifier;

import alarm.ui2.AlarmHelper;

import app.alarm.update.AlarmViewModel;
import com.quanobex.moonworshipper.ui.main.viewmodel.InstanceModel;
import app.binding.MainDrawerBinding;
import app.sydatia.SydaTiaViewModel;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.ui.main.MainActivity;

import androidx.viewbinding.ViewBinding;

import app.widget.AlarmWidgetRefresher;

public final class MainActivityModule {
    private final MainActivity mainActivity;
    
    public static final Companion Companion = new Companion(null);
    public static final int TAB_COUNT = 8;
    
    public static final class Companion {
        private Companion() {
        }
        
        /**
         * Throws on a null activity before any component is built; each call builds a fresh module
         * and component.
         */
        public final void inject(MainActivity mainActivity) {
            Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
            DaggerMainActivityComponent.builder().mainActivityModule(new MainActivityModule(mainActivity)).build().inject(mainActivity);
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    /**
     * Fills the activity's fields (prefsModel, viewModel, challengeSelectionViewModel,
     * instanceModel, alarmListeners); MainActivity calls it from onCreate.
     */
    public static final void init(MainActivity mainActivity) {
        Companion.inject(mainActivity);
    }

    /**
     * The activity must not be null; it is kept for the life of the module and used by every
     * provider method.
     */
    public MainActivityModule(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        this.mainActivity = mainActivity;
    }
    
    /**
     * Static accessor that lets the anonymous NavigatorCallbacks reach the private activity field.
     */
    public static final MainActivity getMainActivity(MainActivityModule mainActivityModule) {
        return mainActivityModule.mainActivity;
    }

    /**
     * Returns a new Navigator on each call, so each injection gets its own instance tied to this
     * module's activity.
     */
    public final Navigator navigator() {
        return new Navigator(new NavigatorCallbacks() {
            @Override
            public void showSnackbar(int i) {
                MainActivity activity = MainActivityModule.getMainActivity(MainActivityModule.this);
                // The activity's view binding must already exist and be a MainDrawerBinding; a
                // null binding throws and any other binding type fails the cast.
                ViewBinding binding = MainActivityModule.getMainActivity(MainActivityModule.this).getViewBinding();
                Intrinsics.checkNotNull(binding);
                CoordinatorLayout coordinatorLayout = ((MainDrawerBinding) binding).coordinatorLayout;
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "coordinatorLayout");
                AlarmHelper.showUndoSnackbar(activity, coordinatorLayout, i);
            }

            @Override
            public void onSnackbarAction() {
                // After the snackbar action the activity reloads its alarm list, then the widget
                // refresh and the upcoming-alarm cancellation run with the activity as context.
                MainActivityModule.getMainActivity(MainActivityModule.this).reloadAlarmList();
                AlarmWidgetRefresher.refresh(MainActivityModule.getMainActivity(MainActivityModule.this));
                UpcomingAlarmNotifier.cancelUpcomingAlarm(MainActivityModule.getMainActivity(MainActivityModule.this), -12345);
            }
        });
    }

    public final SydaTiaViewModel chartViewModel() {
        // ViewModelProvider keyed on the activity returns the SydaTiaViewModel already stored for
        // it, so the factory built from the app and its alarm repository runs only when none
        // exists yet.
        return (SydaTiaViewModel) new ViewModelProvider(this.mainActivity, new SydaTiaViewModel.Factory(this.mainActivity.getApp(), this.mainActivity.getApp().getAlarmRepository())).get(SydaTiaViewModel.class);
    }

    public final InstanceModel settingsViewModel() {
        // Same scoping as chartViewModel: repeated calls for one activity return the same stored
        // InstanceModel.
        return (InstanceModel) new ViewModelProvider(this.mainActivity, new InstanceModel.Factory()).get(InstanceModel.class);
    }

    public final AlarmViewModel statsViewModel() {
        // Same scoping again; the factory gets the app and its alarm repository only when no
        // AlarmViewModel is stored yet.
        return (AlarmViewModel) new ViewModelProvider(this.mainActivity, new AlarmViewModel.AlarmViewModelFactory(this.mainActivity.getApp(), this.mainActivity.getApp().getAlarmRepository())).get(AlarmViewModel.class);
    }
}
