/*
 * A message callback that also reports its level through ILevel.
 */
package com.gallarex.core.itf

interface IMessageLevelEvent<T> : IMessageEvent<T>, ILevel
