/*
 * Manages dynamic feature configuration kept in two private SharedPreferences stores, fetched and
 * active, each with a latestUpdate timestamp. Socket-connect data may report a networkSettings
 * time later than the fetched store holds; fetch then downloads the config set and rewrites the
 * fetched store. activate copies fetched into active only when the fetched timestamp is later.
 * Feature lookups read only the active source, so downloaded changes take effect after activate.
 * The lifecycle operations are private and reached through the EkoConfigManager returned by
 * manage.
 */
package com.syvavia.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.syvavia.App.Eko;
import com.syvavia.common.content.SharedPreferencesUtil;
import com.syvavia.common.gson.EkoGson;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.common.model.ModelFilters;
import com.syvavia.common.rxpreference2.JodaTimeDateTimePreferenceConverter;
import com.syvavia.config.data.DynamicConfigAction;
import com.syvavia.config.gson.GsonConfigConverter;
import com.syvavia.config.model.ConfigSetDto;
import com.syvavia.config.model.FeatureConfig;
import com.syvavia.config.rxpreference2.PreferenceConfigSource;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.MapDifference;
import com.google.common.collect.Maps;
import com.google.gson.JsonObject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.functions.BiFunction;

import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONObject;

import timber.log.Timber;

public class EkoConfig {

    private static final String TAG = EkoConfig.class.getName();
    /**
     * Default for both timestamps when unset, so an empty store reads as the epoch and compares
     * earlier than any real update time.
     */
    private static final DateTime TIME_ZERO = new DateTime(0L);

    private final JodaTimeDateTimePreferenceConverter dateTimeConverter =
            new JodaTimeDateTimePreferenceConverter();
    private final GsonConfigConverter<JsonObject> gsonConfigConverter =
            new GsonConfigConverter<>(JsonObject.class);
    private final ConfigSource source =
            PreferenceConfigSource.from(EkoConfigSources.ACTIVE);
    private final Preference<DateTime> activeUpdateAt =
            RxSharedPreferences.create(EkoConfigSources.ACTIVE)
                    .getObject("latestUpdate", TIME_ZERO, dateTimeConverter);
    private final Preference<DateTime> fetchedUpdateAt =
            RxSharedPreferences.create(EkoConfigSources.FETCHED)
                    .getObject("latestUpdate", TIME_ZERO, dateTimeConverter);

    protected ConfigSource getConfigSource() {
        return source;
    }

    public boolean isActiveConfigMissing() {
        // isSet reports whether latestUpdate is stored at all; the TIME_ZERO default does not
        // count, so this is true after logout until a timestamp is written.
        return !activeUpdateAt.isSet();
    }

    public boolean hasNewConfig() {
        // Requires a strictly later fetched time: with active unset it reads the epoch, so any
        // fetched time after the epoch gives true, while equal times give false.
        return activeUpdateAt.get().isBefore(fetchedUpdateAt.get());
    }

    public FeatureConfig getFeatureConfig(EkoFeature feature) {
        return getFeatureConfig(feature.getId());
    }

    public FeatureConfig getFeatureConfig(String identifier) {
        return getFeatureConfig(identifier, FeatureConfig.class);
    }

    public <F extends FeatureConfig> F getFeatureConfig(
            EkoFeature feature,
            Class<F> clazz) {
        return this.getFeatureConfig(feature.getId(), clazz);
    }

    public <F extends FeatureConfig> F getFeatureConfig(
            String identifier,
            Class<F> clazz) {
        Preconditions.checkNotNull(identifier);
        JsonObject defaultConfig = new JsonObject();
        defaultConfig.addProperty("identifier", identifier);
        // The stored entry is used when present; firstNonNull also covers a null result, giving a
        // config that holds only the identifier.
        JsonObject jsonObject = MoreObjects.firstNonNull(
                source.get(identifier, defaultConfig, gsonConfigConverter).get(), defaultConfig);

        if (identifier.startsWith("com.syvavia.core")) {
            // Core features should be enabled regardless of dynamic config data.
            jsonObject.addProperty("enabled", true);
        }

        // The copy is taken before configJson is added, so the nested object does not contain
        // itself.
        jsonObject.add("configJson", jsonObject.deepCopy());

        return EkoGsonProvider.get().fromJson(jsonObject, clazz);
    }

    public boolean isFeatureEnabled(EkoFeature feature) {
        // A feature with no enabled value counts as off; the tab and compose-bar getters below
        // fall back to the defaults declared on EkoFeature instead.
        return getFeatureConfig(feature).isEnabled(false);
    }

    public boolean isTabEnabled(EkoFeature feature) {
        return getFeatureConfig(feature).isTabEnabled(feature.isTabEnabled());
    }

    public int getTabIndex(EkoFeature feature) {
        return getFeatureConfig(feature).getTabIndex(feature.getTabIndex());
    }

    public String getTabTitle(EkoFeature feature, Resources res) {
        return getFeatureConfig(feature).getTabTitle(res.getString(feature.getTitle()));
    }

    public boolean isComposeBarEnabled(EkoFeature feature) {
        return getFeatureConfig(feature).isComposeBarEnabled(feature.isComposeBarEnabled());
    }

    public int getComposeBarIndex(EkoFeature feature) {
        return getFeatureConfig(feature).getComposeBarIndex(feature.getComposeBarIndex());
    }

    public EkoConfigManager manage() {
        return new EkoConfigManager() {
            @Override
            public void onSocketConnectedDataReceived(final JSONObject data) {
                EkoConfig.this.onSocketConnectedDataReceived(data);
            }

            @Override
            public Completable fetch() {
                return EkoConfig.this.fetch();
            }

            @Override
            public Completable activate() {
                return EkoConfig.this.activate();
            }

            @Override
            public Completable logout() {
                return EkoConfig.this.logout();
            }
        };
    }

    private void onSocketConnectedDataReceived(final JSONObject data) {
        if (data == null) {
            Timber.tag(TAG).e(new Exception("latestUpdate JSONObject is null"));
            if (isActiveConfigMissing()) {
                // Writing the epoch makes isActiveConfigMissing false without changing
                // hasNewConfig, which already read the epoch for an unset value.
                activeUpdateAt.set(TIME_ZERO);
            }
        } else {
            // When the key is absent or the time is malformed, DateTime.parse throws and the catch
            // below logs it without fetching.
            String latestUpdate = data.optString("networkSettings");

            try {
                DateTime previousFetchedUpdateAt = fetchedUpdateAt.get();
                DateTime remoteConfigUpdatedAt = DateTime.parse(latestUpdate);

                Timber.tag(TAG).i("previousFetchedUpdateAt: %s", previousFetchedUpdateAt);
                Timber.tag(TAG).i("remoteConfigUpdatedAt: %s", remoteConfigUpdatedAt);

                // Compared with the fetched store, not the active one, so a set already fetched
                // but not yet activated is not downloaded again; this path never activates.
                if (previousFetchedUpdateAt.isBefore(remoteConfigUpdatedAt)) {
                    Timber.tag(TAG).i("Fetching new updated config");
                    // Subscribed here rather than returned, so the caller is not told when or
                    // whether the fetch finishes; errors are only logged.
                    fetch().subscribe(() -> {
                    }, error -> Timber.e(error));
                } else {
                    Timber.tag(TAG).i(
                            "Dynamic config remains unchanged. Local updatedAt: %s, Remote updatedAt: %s",
                            previousFetchedUpdateAt,
                            remoteConfigUpdatedAt);
                }
            } catch (Exception e) {
                Timber.tag(TAG).e(e);
            }
        }
    }

    private Completable fetch() {
        // Takes the first response of the RxJava 1 request, turns it into a JSONObject and then a
        // ConfigSetDto; the store is rewritten inside the map step, and the Completable finishes
        // after it returns.
        return RxJavaInterop.toV2Completable(EkoSpiceExecutor.INSTANCE.execute(DynamicConfigAction.GET_CONFIG.toRequest())
                .first()
                .map(ModelFilters.RESULT_1_TO_JSONOBJECT)
                .map((data) -> {
                    final ConfigSetDto configSet =
                            EkoGsonProvider.get().fromJson(data.toString(), ConfigSetDto.class);
                    DateTime updatedAt = configSet.getUpdatedAt();
                    Timber.tag(TAG).i("Fetched remote config (updatedAt: %s): %s", updatedAt, data);
                    // clear drops every previous fetched entry, so a feature missing from the new
                    // set also disappears from the fetched store.
                    SharedPreferences.Editor editor = EkoConfigSources.FETCHED.edit()
                            .clear()
                            .putString("_id", configSet.getId())
                            .putString("networkId", configSet.getNetworkId());
                    // Without updatedAt the fetched store has no latestUpdate, so fetchedUpdateAt
                    // reads the epoch and activate will not copy this set.
                    if (updatedAt != null) {
                        editor.putString("latestUpdate", dateTimeConverter.serialize(updatedAt));
                    }
                    for (JsonObject configJson : configSet.getFeaturesJson()) {
                        editor.putString(
                                EkoGson.getAsString(configJson, "identifier", null),
                                configJson.toString()
                        );
                    }
                    // apply writes to disk asynchronously but updates the in-memory preferences at
                    // once, so hasNewConfig sees the new time immediately.
                    editor.apply();
                    return configSet;
                })
                .toCompletable());
    }

    private Completable activate() {
        final SharedPreferences from = EkoConfigSources.FETCHED;
        final SharedPreferences to = EkoConfigSources.ACTIVE;
        // This first action only logs how the stores differ and changes nothing; the copy happens
        // in the second action, which starts after this one completes.
        return Completable.fromAction(() -> {
            Map<String, ?> active = Maps.newHashMap(to.getAll());
            Map<String, ?> fetched = Maps.newHashMap(from.getAll());
            // For each key of a difference map it logs both the active and the fetched value;
            // BiFunction requires a return value, hence null.
            BiFunction<String, Map<String, ?>, Void> log =
                    (level, entries) -> {
                        for (Map.Entry<String, ?> entry :
                                entries.entrySet()) {
                            String key = entry.getKey();

                            Timber.tag(TAG).i(
                                    "%s ACTIVE  key: %s value: %s",
                                    level,
                                    key,
                                    active.get(key));

                            Timber.tag(TAG).i(
                                    "%s FETCHED key: %s value: %s",
                                    level,
                                    key,
                                    fetched.get(key));
                        }
                        return null;
                    };

            MapDifference<String, Object> difference = Maps.difference(active, fetched);
            log.apply("Only in active", difference.entriesOnlyOnLeft());
            log.apply("Only in fetched", difference.entriesOnlyOnRight());
            log.apply("Differing", difference.entriesDiffering());
        }).andThen(Completable.fromAction(() -> {
            if (hasNewConfig()) {
                Timber.tag(TAG).i("Activate fetched config");
                SharedPreferencesUtil.copy(from, to);
            } else {
                Timber.tag(TAG).d(
                        "No new config. activeUpdateAt: %s fetchedUpdateAt: %s",
                        activeUpdateAt.get(),
                        fetchedUpdateAt.get());
            }
        }));
    }

    private Completable logout() {
        return Completable.fromAction(() -> {
            // Clearing both stores leaves latestUpdate unset, so isActiveConfigMissing returns
            // true and both timestamps read the epoch.
            EkoConfigSources.ACTIVE.edit().clear().apply();
            EkoConfigSources.FETCHED.edit().clear().apply();
        });
    }

    /**
     * Static holder initialised on first access, which happens when an EkoConfig is constructed;
     * Eko.get() must return a Context by then.
     */
    private static class EkoConfigSources {

        private static final SharedPreferences ACTIVE;
        private static final SharedPreferences FETCHED;

        static {
            Context context = Eko.get();
            ACTIVE = context.getSharedPreferences(
                    "eko_config_active",
                    Context.MODE_PRIVATE);
            FETCHED = context.getSharedPreferences(
                    "eko_config_fetched",
                    Context.MODE_PRIVATE);
        }
    }
}
