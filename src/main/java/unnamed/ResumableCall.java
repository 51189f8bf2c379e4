package unnamed;

public final class ResumableCall extends ContinuationImpl {
    public final NoteListConverter body;
    public int labelBits;
    public Object result;
    public Object savedArg;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.body.convert(null, this);
    }

    public ResumableCall(NoteListConverter noteListConverter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.body = noteListConverter;
    }
}
