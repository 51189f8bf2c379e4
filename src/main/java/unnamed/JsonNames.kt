package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The models name Gson's [SerializedName] under several short names; each is that annotation.
 */
typealias xo2 = SerializedName
typealias JsonKey = SerializedName
typealias JsonField = SerializedName
