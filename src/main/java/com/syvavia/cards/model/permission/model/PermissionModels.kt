/*
 * Enums for the parts of a permission check: role, resource, action, possession and attribute,
 * each with its key string.
 */
package com.syvavia.cards.model.permission.model

enum class Role(val apiKey: String) { OWNER("owner"), EDITOR("editor"), VIEWER("viewer") }

enum class Resource(val apiKey: String) { CARD("card"), COMPONENT("component"), COMMENT("comment") }

enum class Action(val apiKey: String) { CREATE("create"), READ("read"), UPDATE("update"), DELETE("delete") }

enum class Possession(val apiKey: String) { OWN("own"), ANY("any") }

enum class Attribute(val apiKey: String) { MEMBERS("members"), STATUS("status") }
