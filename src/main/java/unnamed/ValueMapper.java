package unnamed;

import java.util.function.Function;

public final class ValueMapper implements Function {
    public final ServiceLocator source;
    public final MappingDispatcher mapper;
    public final ResultHolder2 holder;

    public ValueMapper(ServiceLocator source, MappingDispatcher mapper, ResultHolder2 holder) {
        this.source = source;
        this.mapper = mapper;
        this.holder = holder;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        ChainedSource chainedSource = new ChainedSource(source, mapper);
        MappedSource mappedSource = new MappedSource(chainedSource);
        holder.invoked = true;
        return mappedSource;
    }
}
