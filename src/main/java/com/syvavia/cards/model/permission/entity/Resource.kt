/*
 * Maps String keys to Action values by extending HashMap.
 */
package com.syvavia.cards.model.permission.entity

internal class Resource : HashMap<String, Action>()
