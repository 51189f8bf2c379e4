package com.galvenix.invoiceapp.data.models.templatedata

import unnamed.DefaultConstructorMarker
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A document template: its layout type and the colours and backgrounds of its parts. Its colours
 * default to black text on white with grey lines and field backgrounds: the template a document
 * gets when no stock template is there (they come with the hidden template assets). A template
 * the user customized and saved carries the row id of that save as customizedId.
 */
data class Template(
    @SerializedName("template_id")
    var templateId: Int = 0,
    @SerializedName("is_premium")
    var isPremium: Boolean = false,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("title_header_type")
    var titleHeaderType: Int = 0,
    @SerializedName("item_header_type")
    var itemHeaderType: Int = 0,
    @SerializedName("header_bg_info")
    var headerBgInfo: BackgroundInfo? = null,
    @SerializedName("page_bg_info")
    var pageBgInfo: BackgroundInfo? = null,
    @SerializedName("header_logo_info")
    var headerLogoInfo: LogoInfo? = null,
    @SerializedName("title_text_color")
    var titleTextColor: String? = "#000000",
    @SerializedName("header_text_color")
    var headerTextColor: String? = "#000000",
    @SerializedName("header_divider_color")
    var headerDividerColor: String? = "#9E9E9E",
    @SerializedName("page_text_color")
    var pageTextColor: String? = "#000000",
    @SerializedName("item_bg_color")
    var itemBgColor: String? = "#FFFFFF",
    @SerializedName("item_bg_color_highlight")
    var itemBgColorHighlight: String? = "#F5F5F5",
    @SerializedName("field_bg_is_stroke")
    var fieldBgIsStroke: Boolean = false,
    @SerializedName("field_bg_color")
    var fieldBgColor: String? = "#EEEEEE",
    @SerializedName("field_text_color")
    var fieldTextColor: String? = "#000000",
    @SerializedName("item_divider_color")
    var itemDividerColor: String? = "#9E9E9E",
    @SerializedName("item_text_color")
    var itemTextColor: String? = "#000000",
    @SerializedName("customized_id")
    var customizedId: Long = 0L,
    @SerializedName("item_header_bg_color")
    var itemHeaderBgColor: String? = "#EEEEEE",
    @SerializedName("item_header_text_color")
    var itemHeaderTextColor: String? = "#000000",
    @SerializedName("total_bg_color")
    var totalBgColor: String? = "#FFFFFF",
    @SerializedName("total_text_color")
    var totalTextColor: String? = "#000000",
) : Parcelable {

    /**
     * The call Java makes to leave out arguments: each set bit of [mask] gives that argument its
     * default (bit 0 the first).
     */
    constructor(
        templateId: Int,
        isPremium: Boolean,
        type: Int,
        titleHeaderType: Int,
        itemHeaderType: Int,
        headerBgInfo: BackgroundInfo?,
        pageBgInfo: BackgroundInfo?,
        headerLogoInfo: LogoInfo?,
        titleTextColor: String?,
        headerTextColor: String?,
        headerDividerColor: String?,
        pageTextColor: String?,
        itemBgColor: String?,
        itemBgColorHighlight: String?,
        fieldBgIsStroke: Boolean,
        fieldBgColor: String?,
        fieldTextColor: String?,
        itemDividerColor: String?,
        itemTextColor: String?,
        customizedId: Long,
        itemHeaderBgColor: String?,
        itemHeaderTextColor: String?,
        totalBgColor: String?,
        totalTextColor: String?,
        mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0) 0 else templateId,
        if (mask and 2 != 0) false else isPremium,
        if (mask and 4 != 0) 0 else type,
        if (mask and 8 != 0) 0 else titleHeaderType,
        if (mask and 16 != 0) 0 else itemHeaderType,
        if (mask and 32 != 0) null else headerBgInfo,
        if (mask and 64 != 0) null else pageBgInfo,
        if (mask and 128 != 0) null else headerLogoInfo,
        if (mask and 256 != 0) "#000000" else titleTextColor,
        if (mask and 512 != 0) "#000000" else headerTextColor,
        if (mask and 1024 != 0) "#9E9E9E" else headerDividerColor,
        if (mask and 2048 != 0) "#000000" else pageTextColor,
        if (mask and 4096 != 0) "#FFFFFF" else itemBgColor,
        if (mask and 8192 != 0) "#F5F5F5" else itemBgColorHighlight,
        if (mask and 16384 != 0) false else fieldBgIsStroke,
        if (mask and 32768 != 0) "#EEEEEE" else fieldBgColor,
        if (mask and 65536 != 0) "#000000" else fieldTextColor,
        if (mask and 131072 != 0) "#9E9E9E" else itemDividerColor,
        if (mask and 262144 != 0) "#000000" else itemTextColor,
        if (mask and 524288 != 0) 0L else customizedId,
        if (mask and 1048576 != 0) "#EEEEEE" else itemHeaderBgColor,
        if (mask and 2097152 != 0) "#000000" else itemHeaderTextColor,
        if (mask and 4194304 != 0) "#FFFFFF" else totalBgColor,
        if (mask and 8388608 != 0) "#000000" else totalTextColor,
    )

    /** A saved customization has a row id above 0. */
    val isCustomized: Boolean
        get() = customizedId > 0

    /** Names the cached preview file: the customization's id for a customized template, else the template's. */
    val customizedOrTemplateIdForCache: String
        get() = if (isCustomized) "custom_$customizedId" else templateId.toString()

    override fun describeContents(): Int = 0

    // The template travels as its JSON text, the same form it is stored in.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Template> =
            object : Parcelable.Creator<Template> {
                override fun createFromParcel(source: Parcel): Template =
                    Gson().fromJson(source.readString(), Template::class.java)

                override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
            }
    }
}
