package unnamed;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface
{
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
    
    void onInvalidation(final int clientId, final String[] tables);
}
