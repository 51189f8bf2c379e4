/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

final class DataRepository {
    final Object[] parts;

    DataRepository(PrimaryDataSource primary, SecondaryDataSource secondary, DataSourceMapper mapper, SessionState state,
            EventDispatcher dispatcher, SettingsStore settings, CoroutineEnv env) {
        this.parts = new Object[] {primary, secondary, mapper, state, dispatcher, settings, env};
    }
}
