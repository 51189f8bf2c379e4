package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Work launched in a view model's scope. The (event, LogoViewModel, continuation) form loads the
 * offered business logos and posts them to the event.
 */
public final class ClientDeleteJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LiveEvent event;
    public final LogoViewModel logoViewModel;

    public ClientDeleteJob(LiveEvent event, LogoViewModel logoViewModel, Continuation continuation) {
        this.event = event;
        this.logoViewModel = logoViewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        event.post(logoViewModel.loadLogos());
        return Unit.INSTANCE;
    }
}
