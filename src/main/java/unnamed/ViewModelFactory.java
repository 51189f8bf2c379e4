package unnamed;

public class ViewModelFactory implements ViewModelCreator {
    public static ViewModelFactory instance;

    @Override
    public ViewModelInstance create(Class modelClass) {
        return RuntimeHelpers.newInstanceOf(modelClass);
    }

    @Override
    public ViewModelInstance createWithExtras(Class modelClass, ViewModelExtras extras) {
        return create(modelClass);
    }

    @Override
    public final ViewModelInstance createFromKey(ModelKey key, ViewModelExtras extras) {
        Class modelClass = key.modelClass;
        modelClass.getClass();
        return createWithExtras(modelClass, extras);
    }
}
