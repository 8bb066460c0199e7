// Stand-in for the app's ad service: its configuration as the ad server would send it. The
// service counts as set up and ready; its reward settings are the app's reward config
// (Services.getProfile). It fills no banner, so its banner guide (the main screen's tip that asks
// to allow banner ads) may ask no time at all.
package unnamed;

public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public final User user = new User();
    public final Settings settings = new Settings();
    public final Profile profile = new Profile();

    public User getUser() {
        return user;
    }

    public Settings getSettings() {
        return settings;
    }

    public Profile getProfile() {
        return profile;
    }

    public static final class User {
        /** Starts before the banner guide may ask. */
        public int getLimit() {
            return 3;
        }

        /** How often the banner guide may ask at most: never, as no banner fills. */
        public int getMaxLimit() {
            return 0;
        }
    }

    public static final class Settings {
        public final State state = new State();
        public final Config config = new Config();

        public State getState() {
            return state;
        }

        public Config getConfig() {
            return config;
        }
    }

    public static final class State {
        public boolean isReady() {
            return true;
        }
    }

    public static final class Config {
        /** Banner slots load their ads one by one (BannerAdPresenter), not from a shared cache. */
        public boolean isEnabled() {
            return true;
        }
    }

    public static final class Profile {
        public final BannerConfig config = new BannerConfig();
        public final ProfileSettings settings = new ProfileSettings();

        public ProfileSettings getSettings() {
            return settings;
        }

        public RewardConfig getRewardConfig() {
            return Services.INSTANCE.getProfile().getValue();
        }

        public BannerConfig getConfig() {
            return config;
        }
    }

    public static final class ProfileSettings {
        /** The language the service's texts are in: the device's. */
        public String getLanguage() {
            return java.util.Locale.getDefault().getLanguage();
        }
    }

    public static final class BannerConfig {
        /** Banners each slot may show. */
        public int getCount() {
            return 1;
        }
    }
}
