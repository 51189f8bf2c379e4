/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

final class FactorySource implements SchemaInfoFactory {
    static final SchemaInfoFactory generatedFactory = new FactorySource(0);
    final int kind;

    FactorySource(int kind) {
        this.kind = kind;
    }
}
