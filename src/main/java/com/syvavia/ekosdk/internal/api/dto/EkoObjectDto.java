package com.syvavia.ekosdk.internal.api.dto;

/**
 * Base of the DTOs of stored SDK objects.
 */
public abstract class EkoObjectDto {
}
