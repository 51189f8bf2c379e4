package com.galvenix.invoiceapp.data.models.templatedata

import com.google.gson.annotations.SerializedName

/**
 * A template the user customized and saved, one row of my_templates.
 */
data class MyTemplate(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("template_id")
    val templateId: Int = 0,
    @SerializedName("template_business_id")
    val templateBusinessId: Long = 0,
    @SerializedName("template")
    val template: Template = Template(),
    @SerializedName("created_at")
    val createdAt: Long = System.currentTimeMillis(),
    @SerializedName("updated_at")
    val updatedAt: Long = System.currentTimeMillis(),
)
