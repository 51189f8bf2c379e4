package unnamed

import android.app.Application

/** The signature screens' name for [SignatureViewModel]. */
class SignatureProvider(application: Application) : SignatureViewModel(application)
