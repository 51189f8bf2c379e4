/*
 * Stand-in for the annotation of Kotlin's Parcelize compiler plugin, which this build does not
 * have. It generates nothing: each class marked with it writes its Parcelable members by hand.
 */
package kotlinx.parcelize

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Parcelize
