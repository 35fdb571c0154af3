package com.pelneno.shared.models

import kotlinx.serialization.Serializable

/**
 * All four fields are required, so decoding fails if any key is missing.
 */
@Serializable
data class PaymentInvoice(
    val paymentId: String,
    val invoiceId: String, // ID счета
    val provider: String,  // Название провайдера
    val paymentUrl: String // Ссылка для оплаты
)
