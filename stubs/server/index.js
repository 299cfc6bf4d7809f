// Stand-in for the app's server: socket.io 2 (Engine.IO 3) RPC and pushed events, plus the plain
// HTTP paths the app calls. State lives in memory, seeded from seed.json (or $EKO_SEED).
// RPC: the client emits "<entity>.<method>" with positional params and an ack; the server acks
// (error, result1), error = {status: "error", code, message}; SDK methods ("v3/...") take one
// object and ack one {status, code, message, data}. After a change it pushes an event named after the
// method, with the changed entity, to the users it concerns.
'use strict';

const fs = require('fs');
const path = require('path');
const http = require('http');
const crypto = require('crypto');
const zlib = require('zlib');
const busboy = require('busboy');

const seed = JSON.parse(fs.readFileSync(process.env.EKO_SEED || path.join(__dirname, 'seed.json'), 'utf8'));

let clock = Date.parse('2024-01-01T00:00:00Z');
const now = () => new Date(clock += 1000).toISOString();
const newId = (prefix) => prefix + crypto.randomBytes(6).toString('hex');

const byId = (list) => new Map((list || []).map((x) => [x._id, Object.assign({ createdAt: now() }, x)]));
const state = {
  network: seed.network,
  accounts: seed.accounts || [],
  tokens: new Map((seed.accounts || []).filter((a) => a.token).map((a) => [a.token, a.userId])),
  users: byId(seed.users),
  groups: byId(seed.groups),
  threads: byId(seed.threads),
  messages: byId(seed.messages),
  tasks: byId(seed.tasks),
  favorites: new Map(),
  images: new Map(),
  workHours: new Map(),
  groupSettings: new Map(),
  reads: new Map(),
  departures: [],
  conferences: new Map(),
  files: new Map(),
  reading: new Map(),
  cards: byId(seed.cards),
  cardFavorites: new Map(),
  cardReads: new Map(),
  cardCommentReads: new Map(),
  cardActivities: new Map(),
  cardUserLimit: seed.cardUserLimit || 100,
  cardGrant: seed.cardGrant || {},
  tasks: byId(seed.tasks),
  taskLabels: byId(seed.taskLabels),
  taskLogs: [],
  taskLogReads: new Map(),
  checkInSettings: seed.checkInSettings || {},
  config: seed.config || { _id: 'config', networkId: seed.network._id, updatedAt: null, features: [] },
  forms: new Map((seed.forms || []).map((f) => [f.id, f])),
  formTemplates: new Map((seed.formTemplates || []).map((t) => [t.id, t])),
  commendations: byId(seed.commendations),
  invitations: new Map(),
  stickers: seed.stickers || [],
  workflows: byId(seed.workflows),
  banners: seed.banners || [],
  unlockNotices: seed.unlockNotices || [],
  bannersModified: now(),
  events: new Map((seed.events || []).map((e) => [e.id, e]))
};

// each message's place in its topic, from 0 (the order of the topic's segments)
const segments = new Map();
state.messages.forEach((m) => { m.threadSegment = segments.get(m.tid) || 0; segments.set(m.tid, m.threadSegment + 1); });

class RpcError extends Error {
  constructor(code, message, extra) {
    super(message);
    this.code = code;
    this.extra = extra;
  }
}

const must = (map, id, what) => {
  const x = map.get(id);
  if (!x) throw new RpcError(404, `${what} not found: ${id}`);
  return x;
};
const member = (ctx, gid) => {
  const g = must(state.groups, gid, 'group');
  if (!g.users.includes(ctx.uid)) throw new RpcError(403, `not a member of group ${gid}`);
  return g;
};
const page = (list, o) => {
  const skip = (o && o.skip) || 0;
  const limit = o && o.limit != null ? o.limit : list.length;
  return list.slice(skip, skip + limit);
};
const matches = (u, text) => !text || `${u.firstname} ${u.lastname} ${u.email}`.toLowerCase().includes(String(text).toLowerCase());
const sortUsers = (list) => list.sort((a, b) => `${a.firstname} ${a.lastname}`.localeCompare(`${b.firstname} ${b.lastname}`));
const contacts = (ctx) => sortUsers([...state.users.values()].filter((u) => u._id !== ctx.uid && u.nid === state.network._id));

const userView = (ctx, u) => Object.assign({}, u, { isFavorite: (state.favorites.get(ctx.uid) || []).includes(u._id) });
const manages = (g, uid) => g.creator === uid || (g.moderators || []).includes(uid);
const memberView = (ctx, g, u) => Object.assign(userView(ctx, u), { gid: g._id, role: manages(g, u._id) ? 'moderator' : 'member' });
const groupView = (ctx, g) => {
  const threads = [...state.threads.values()].filter((t) => t.gid === g._id && !t.isDeleted);
  const lastRead = state.reads.get(`${ctx.uid}:${g._id}`) || '';
  // a topic read up to a message (thread.markRead) has read what came until it
  const readTo = (tid) => (state.messages.get((state.reads.get(`${ctx.uid}:${tid}`) || {}).mid) || {}).createdAt || '';
  const unread = [...state.messages.values()].filter((m) => m.gid === g._id && m.uid !== ctx.uid && m.createdAt > lastRead && m.createdAt > readTo(m.tid));
  return Object.assign({}, g, state.groupSettings.get(`${ctx.uid}:${g._id}`) || {}, { threadCount: threads.length, unreadCount: unread.length,
    mediaInfo: mediaInfo((m) => m.gid === g._id) });
};
const threadView = (ctx, t, imageLength) => {
  const messages = [...state.messages.values()].filter((m) => m.tid === t._id && !m.isDeleted);
  const view = Object.assign({}, t, state.groupSettings.get(`${ctx.uid}:${t._id}`) || {},
    { messageCount: messages.length, lastMessage: messages[messages.length - 1] || null });
  if (imageLength) view.images = messages.filter((m) => m.type === 'image').slice(-imageLength);
  return view;
};
const searchAnswer = (text, o, all) => ({ search: { text, skip: (o && o.skip) || 0 }, totalMatching: all.length, data: page(all, o) });

const millisOf = (iso) => (iso ? Date.parse(iso) : 0);
const MEDIA_TYPES = { media: ['image', 'video'], file: ['file'] };
const messageRow = (m) => Object.assign({}, m, { created: millisOf(m.createdAt), deleted: !!m.isDeleted });
// the live messages of the given media kind ('media' or 'file') that pass where, newest first
const mediaOf = (type, where) => [...state.messages.values()]
  .filter((m) => !m.isDeleted && (MEDIA_TYPES[type] || []).includes(m.type) && where(m))
  .sort((a, b) => millisOf(b.createdAt) - millisOf(a.createdAt)).map(messageRow);
const mediaInfo = (where) => {
  const live = [...state.messages.values()].filter((m) => !m.isDeleted && where(m));
  return ['image', 'video', 'file'].reduce((info, type, i) =>
    Object.assign(info, { [['picture', 'video', 'file'][i]]: live.filter((m) => m.type === type).length }), {});
};
const topicRow = (ctx, t, imageLength) => {
  const messages = [...state.messages.values()].filter((m) => m.tid === t._id && !m.isDeleted);
  const last = messages.reduce((at, m) => Math.max(at, millisOf(m.createdAt)), millisOf(t.lastActivity || t.createdAt));
  return { _id: t._id, gid: t.gid, name: t.name, uid: t.uid, type: t.type || 'topic', details: t.details || null,
    archived: !!(state.groupSettings.get(`${ctx.uid}:${t._id}`) || {}).isArchived, isDeleted: !!t.isDeleted, lastActivity: last,
    lastImageMessages: imageLength ? messages.filter((m) => m.type === 'image').slice(-imageLength).map(messageRow) : [],
    mediaInfo: mediaInfo((m) => m.tid === t._id) };
};
// hits of the given kinds ('group', 'thread', 'message') whose name or text holds text, in groups of the caller (or in gid)
const searchHits = (ctx, text, gid, kinds) => {
  const has = (v) => String(v || '').toLowerCase().includes(String(text || '').toLowerCase());
  const groups = [...state.groups.values()].filter((g) => g.users.includes(ctx.uid) && (!gid || g._id === gid));
  const archived = (g) => !!(state.groupSettings.get(`${ctx.uid}:${g._id}`) || {}).isArchived;
  const hit = (g, t, m, resultType) => {
    const author = m && state.users.get(m.uid);
    return { groupType: g.type, resultType, groupName: g.name, threadName: t ? t.name : '', groupPicture: g.picture || '',
      messageLastActivity: millisOf((m || t || {}).createdAt), messageAuthor: author ? `${author.firstname} ${author.lastname}` : '',
      messageData: m ? m.data : '', archived: archived(g), groupId: g._id, threadId: t ? t._id : '', messageId: m ? m._id : '' };
  };
  const out = [];
  groups.forEach((g) => {
    if (kinds.includes('group') && has(g.name)) out.push(hit(g, null, null, 'group'));
    const threads = [...state.threads.values()].filter((t) => t.gid === g._id && !t.isDeleted);
    if (kinds.includes('thread')) threads.filter((t) => has(t.name)).forEach((t) => out.push(hit(g, t, null, 'thread')));
    if (kinds.includes('message')) {
      [...state.messages.values()].filter((m) => m.gid === g._id && !m.isDeleted && m.type === 'text' && has(m.data))
        .forEach((m) => out.push(hit(g, state.threads.get(m.tid), m, 'message')));
    }
  });
  return out;
};

// Pushes: set by start(); push(event, payload, userIds)
let push = () => {};
const groupUsers = (gid) => (state.groups.get(gid) || { users: [] }).users;
const everyone = () => [...state.users.keys()];

// cards: members see a card; its lock lasts LOCK_MS from the last lock call of its editor
const LOCK_MS = 60000;
const cardError = (ekoCode, message, refData) => Object.assign(new RpcError(400, message), { extra: { ekoCode, refData: refData || {} } });
const cardOf = (ctx, cid) => {
  const c = state.cards.get(cid);
  if (!c || c.isDeleted) throw new RpcError(404, `card not found: ${cid}`);
  if (!c.userIds.includes(ctx.uid)) throw cardError('CardPermissionDenied', `not a member of card ${cid}`);
  return c;
};
const componentOf = (c, id) => c.components.find((x) => x._id === id);
const cardView = (ctx, c) => {
  const locked = c.lockUntil > Date.now();
  return Object.assign({}, c, {
    role: c.creatorId === ctx.uid ? 'owner' : 'editor',
    isFavorited: (state.cardFavorites.get(ctx.uid) || []).includes(c._id),
    isRead: (state.cardReads.get(c._id) || []).includes(ctx.uid),
    isCommentRead: (state.cardCommentReads.get(c._id) || []).includes(ctx.uid),
    userCount: c.userIds.length,
    lockUntil: locked ? c.lockUntil : 0,
    lockExpiresIn: locked ? c.lockUntil - Date.now() : 0,
    currentEditorUserId: locked ? c.currentEditorUserId : '',
    currentEditorDeviceId: locked ? c.currentEditorDeviceId : ''
  });
};
const cardChanged = (ctx, c, event = 'card.update', payload) => {
  Object.assign(c, { lastActivity: now(), updatedAt: now() });
  state.cardReads.set(c._id, [ctx.uid]);
  push(event, payload || cardView(ctx, c), c.userIds);
  return cardView(ctx, c);
};
const cardComponent = (p) => ({ _id: p._id || newId('cmp'), type: p.type, createdAt: now(), updatedAt: now(),
  data: Object.assign({}, p.data, p.data && p.data.subcomponents ? { subcomponents: p.data.subcomponents.map(cardComponent) } : {}) });
const cardMember = (c, id) => Object.assign({}, state.users.get(id), { isCreator: c.creatorId === id, isDeleted: false });
const cardActivity = (ctx, c, meta) => (state.cardActivities.get(c._id) || state.cardActivities.set(c._id, []).get(c._id))
  .push({ _id: newId('act'), userId: ctx.uid, createdAt: now(), updatedAt: now(), meta: Object.assign({ addUserIds: [], addUserCount: 0, removeUserIds: [], removeUserCount: 0 }, meta) });
const myCards = (ctx) => [...state.cards.values()].filter((c) => !c.isDeleted && c.userIds.includes(ctx.uid));
const cardHas = (c, text) => !text || c.components.some((x) => String((x.data || {}).value || '').toLowerCase().includes(String(text).toLowerCase()));

const methods = {
  // dynamic configuration
  'config.get': () => Object.assign({}, state.config, { networkId: state.network._id }),
  'checkin.getSettings': () => Object.assign({ networkId: state.network._id }, state.checkInSettings),
  'checkin.getDirectReportUsers': (ctx) => sortUsers([...state.users.values()].filter((u) => u.managerId === ctx.uid))
    .map((u) => ({ _id: u._id, firstname: u.firstname, lastname: u.lastname })),
  'user.getSettingUnreadCount': (ctx) => {
    const account = state.accounts.find((a) => a.userId === ctx.uid) || {};
    const passwordExpiration = !!account.passwordExpiresAt && account.passwordExpiresAt <= now();
    return { passwordExpiration, unreadCount: passwordExpiration ? 1 : 0 };
  },
  // users
  'user.get': (ctx, uid) => userView(ctx, must(state.users, uid, 'user')),
  'user.getByIds': (ctx, ids) => (ids || []).filter((id) => state.users.has(id)).map((id) => userView(ctx, state.users.get(id))),
  'user.getList': (ctx, ids) => methods['user.getByIds'](ctx, ids),
  'user.getNetworkContacts': (ctx, a, b, tagId) => {
    const o = typeof a === 'object' && a !== null ? a : { skip: a || 0, limit: b };
    const tagged = (u) => !tagId || (u.tags || []).some((t) => (t._id || t) === tagId);
    return page(contacts(ctx).filter((u) => matches(u, o.keyword) && tagged(u)), o).map((u) => userView(ctx, u));
  },
  'user.getNetworkContactListIndexes': (ctx) => {
    const indexes = {};
    contacts(ctx).forEach((u, i) => {
      const letter = (u.firstname || '#').charAt(0).toUpperCase();
      if (!(letter in indexes)) indexes[letter] = i;
    });
    return { total: contacts(ctx).length, indexes };
  },
  'user.searchNetworkContacts': (ctx, text, o) => searchAnswer(text, o, contacts(ctx).filter((u) => matches(u, text)).map((u) => userView(ctx, u))),
  'user.searchContactByGroupId': (ctx, text, gid, o) => {
    const g = member(ctx, gid);
    return searchAnswer(text, o, sortUsers(g.users.map((id) => state.users.get(id)).filter((u) => u && matches(u, text))).map((u) => memberView(ctx, g, u)));
  },
  'user.getActiveContacts': (ctx) => ({ data: contacts(ctx).filter((u) => u.lastSeen).map((u) => ({ _id: u._id, lastSeen: u.lastSeen, firstname: u.firstname, lastname: u.lastname, position: u.position, avatar: u.avatar })) }),
  'user.getFavoriteContacts': (ctx) => (state.favorites.get(ctx.uid) || []).map((id) => userView(ctx, state.users.get(id))),
  'user.addFavoriteContact': (ctx, uid) => {
    must(state.users, uid, 'user');
    const list = state.favorites.get(ctx.uid) || [];
    if (!list.includes(uid)) state.favorites.set(ctx.uid, list.concat(uid));
    return userView(ctx, state.users.get(uid));
  },
  'user.removeFavoriteContact': (ctx, uid) => {
    state.favorites.set(ctx.uid, (state.favorites.get(ctx.uid) || []).filter((id) => id !== uid));
    return userView(ctx, must(state.users, uid, 'user'));
  },
  'user.getMentions': (ctx, query, gid, o) => page(sortUsers(groupUsers(member(ctx, gid)._id).map((id) => state.users.get(id)).filter((u) => u && matches(u, query))), o).map((u) => userView(ctx, u)),
  'network.getCompanyCode': () => {
    if (!state.network.verificationCode) state.network.verificationCode = crypto.randomBytes(4).toString('hex').toUpperCase();
    return { verificationCode: state.network.verificationCode };
  },
  'externalInvitation.send': (ctx, inv) => {
    const email = inv && inv.meta && inv.meta.email;
    if (!email) throw new RpcError(400, 'email is required');
    const i = { _id: newId('inv'), status: 'pending', inviterId: ctx.uid, meta: { email }, createdAt: now() };
    state.invitations.set(i._id, i);
    push('externalInvitation.changed', i, [ctx.uid]);
    return i;
  },
  // users of other networks: the signed-in user's external contacts
  'externalInvitation.getExternalContacts': (ctx, o) => {
    const list = sortUsers([...state.users.values()].filter((u) => u.nid !== state.network._id));
    return { skip: (o && o.skip) || 0, total: list.length, data: page(list, o).map((u) => userView(ctx, u)) };
  },
  'externalInvitation.getSent': (ctx) => [...state.invitations.values()].filter((i) => i.inviterId === ctx.uid),
  'externalInvitation.delete': (ctx, id) => {
    const i = must(state.invitations, id, 'invitation');
    if (i.inviterId !== ctx.uid) throw new RpcError(403, `not the inviter of ${id}`);
    state.invitations.delete(id);
    push('externalInvitation.changed', i, [ctx.uid]);
    return i;
  },
  'user.getExternalPhone': (ctx, uid) => ({ userId: uid, number: (state.users.get(uid) || {}).externalPhone || '' }),
  'user.getImages': (ctx, uid) => state.images.get(uid) || [],
  'user.addImage': (ctx, url) => {
    const image = { _id: newId('img'), uid: ctx.uid, url, createdAt: now() };
    state.images.set(ctx.uid, (state.images.get(ctx.uid) || []).concat(image));
    return image;
  },
  'user.removeImage': (ctx, imageId) => {
    const list = state.images.get(ctx.uid) || [];
    const image = list.find((i) => i._id === imageId);
    if (!image) throw new RpcError(404, `image not found: ${imageId}`);
    state.images.set(ctx.uid, list.filter((i) => i !== image));
    return Object.assign({}, image, { isDeleted: true });
  },
  'user.update': (ctx, fields) => {
    const me = state.users.get(ctx.uid);
    const allowed = ['firstname', 'lastname', 'position', 'status', 'avatar', 'coverPhoto', 'mood_sticker', 'notificationSettings'];
    const bad = Object.keys(fields || {}).filter((k) => !allowed.includes(k));
    if (bad.length) throw new RpcError(400, `cannot update ${bad.join(', ')}`);
    Object.assign(me, fields, { updatedAt: now() });
    push('user.update', me, everyone());
    push('user.didUpdate', sdkUser(me), everyone());
    return userView(ctx, me);
  },
  'sticker.list': () => state.stickers.map((st) => ({ _id: st._id, categoryId: st.categoryId })),
  'user.updatePassword': (ctx, newPassword, oldPassword) => {
    const account = state.accounts.find((a) => a.userId === ctx.uid);
    if (account.password !== oldPassword) throw new RpcError(401, 'The current password is wrong');
    if (!newPassword || newPassword.length < 6) throw new RpcError(400, 'The new password is too short');
    account.password = newPassword;
    account.passwordExpiresAt = null;
    return { _id: ctx.uid, passwordUpdatedAt: now() };
  },
  'user.updateProfileField': (ctx, fieldId, value) => {
    const me = state.users.get(ctx.uid);
    const extra = JSON.parse(me.extraData || '{}');
    extra[fieldId] = value;
    me.extraData = JSON.stringify(extra);
    push('user.update', me, everyone());
    return userView(ctx, me);
  },
  'user.getWorkHoursSettings': (ctx) => state.workHours.get(ctx.uid) || { enabled: false, workDays: [] },
  'user.updateWorkHoursSettings': (ctx, dto) => {
    const saved = Object.assign({}, dto, { lastUpdate: now() });
    state.workHours.set(ctx.uid, saved);
    return saved;
  },

  // groups
  'group.get': (ctx, gid) => Object.assign(groupView(ctx, member(ctx, gid)),
    { threads: [...state.threads.values()].filter((t) => t.gid === gid && !t.isDeleted).map((t) => threadView(ctx, t)) }),
  // a chat (groupV2/directV2) gets its discussion topic; a direct chat with the same user is found again
  'group.create': (ctx, data, userIds, shouldArchive) => {
    const users = [ctx.uid].concat((userIds || []).filter((id) => id !== ctx.uid && state.users.has(id)));
    const type = (data && data.type) || 'private';
    const direct = [...state.groups.values()].find((x) => type === 'directV2' && x.type === type && x.users.length === users.length && users.every((id) => x.users.includes(id)));
    if (direct) return groupView(ctx, direct);
    const g = Object.assign({ type: 'private' }, data, { _id: newId('g'), users, creator: ctx.uid, createdAt: now() });
    state.groups.set(g._id, g);
    if (type === 'groupV2' || type === 'directV2') {
      const t = { _id: newId('t'), gid: g._id, uid: ctx.uid, type: 'discussion', name: 'General Discussion', createdAt: now() };
      state.threads.set(t._id, t);
    }
    if (shouldArchive) state.groupSettings.set(`${ctx.uid}:${g._id}`, { isArchived: true });
    push('group.create', g, users);
    return groupView(ctx, g);
  },
  'group.getDetails': (ctx, gid) => {
    const g = member(ctx, gid);
    const others = g.users.filter((id) => id !== ctx.uid).map((id) => state.users.get(id)).filter(Boolean);
    return Object.assign({ _id: gid, name: g.name || '', generatedGroupName: others.map((u) => `${u.firstname} ${u.lastname}`).join(', '),
      notificationLevel: 'all', isExpandPanel: false, isArchived: false }, g.settings || {}, state.groupSettings.get(`${ctx.uid}:${gid}`) || {});
  },
  'group.getUsers': (ctx, gid, o) => {
    const g = member(ctx, gid);
    const users = sortUsers(g.users.map((id) => state.users.get(id)).filter(Boolean));
    return { gid, total: users.length, data: page(users, o).map((u) => memberView(ctx, g, u)) };
  },
  // a group's members: any member adds, the creator (or moderators) remove others and set roles
  'group.addUser': (ctx, gid, uid) => {
    const g = member(ctx, gid);
    const u = must(state.users, uid, 'user');
    if (!g.users.includes(uid)) g.users.push(uid);
    push('group.update', g, g.users);
    return memberView(ctx, g, u);
  },
  'group.removeUser': (ctx, gid, uid) => {
    const g = member(ctx, gid);
    if (uid !== ctx.uid && !manages(g, ctx.uid)) throw new RpcError(403, 'You cannot remove members of this group');
    if (!g.users.includes(uid)) throw new RpcError(404, `not a member: ${uid}`);
    g.users = g.users.filter((id) => id !== uid);
    g.moderators = (g.moderators || []).filter((id) => id !== uid);
    push('group.update', g, g.users.concat(uid));
    return groupView(ctx, g);
  },
  'group.changeMemberType': (ctx, gid, uid, type) => {
    const g = member(ctx, gid);
    if (!manages(g, ctx.uid)) throw new RpcError(403, 'You cannot change roles in this group');
    if (!g.users.includes(uid)) throw new RpcError(404, `not a member: ${uid}`);
    g.moderators = (g.moderators || []).filter((id) => id !== uid).concat(type === 'moderator' ? [uid] : []);
    return memberView(ctx, g, state.users.get(uid));
  },
  'group.discoverUnlock': (ctx, o) => page([...state.groups.values()].filter((g) => g.type === (o && o.type)), o).map((g) => groupView(ctx, g)),
  'group.archive': (ctx, gid) => personal(ctx, gid, { isArchived: true }),
  'group.unarchive': (ctx, gid) => personal(ctx, gid, { isArchived: false }),
  // at most 3 live chats pinned
  'group.pin': (ctx, gid) => {
    const mine = (g) => state.groupSettings.get(`${ctx.uid}:${g._id}`) || {};
    if ([...state.groups.values()].filter((g) => g._id !== gid && g.users.includes(ctx.uid) && mine(g).isPinned && !mine(g).isArchived).length >= 3) {
      throw new RpcError(400, 'You can pin at most 3 chats');
    }
    return personal(ctx, gid, { isPinned: true });
  },
  'group.unpin': (ctx, gid) => personal(ctx, gid, { isPinned: false }),
  'group.setExpandPanel': (ctx, gid, expand) => personal(ctx, gid, { isExpandPanel: !!expand }),
  'group.setNotificationSetting': (ctx, gid, level) => personal(ctx, gid, { notificationLevel: level }),
  'group.leave': (ctx, gid, uid) => {
    const g = member(ctx, gid);
    const leaving = uid || ctx.uid;
    if (leaving !== ctx.uid && g.creator !== ctx.uid) throw new RpcError(403, 'only the creator can remove members');
    const before = g.users.slice();
    g.users = g.users.filter((id) => id !== leaving);
    state.departures.push({ gid, uid: leaving, at: now() });
    push('group.leave', { _id: gid, uid: leaving, users: g.users }, before);
    return Object.assign({}, g);
  },
  'group.update': (ctx, gid, changes) => {
    const g = member(ctx, gid);
    if (changes && changes.settings) g.settings = Object.assign({}, g.settings, changes.settings);
    ['name', 'picture', 'description'].forEach((k) => { if (changes && k in changes) g[k] = changes[k]; });
    g.updatedAt = now();
    push('group.update', g, g.users);
    return groupView(ctx, g);
  },
  'group.markAsRead': (ctx, gid) => {
    member(ctx, gid);
    state.reads.set(`${ctx.uid}:${gid}`, now());
    return groupView(ctx, state.groups.get(gid));
  },
  'group.query': (ctx, types, skip, limit, sortBy, archived) => {
    if (skip && typeof skip === 'object') ({ skip, limit, sortBy, archived } = skip);
    const rows = [...state.groups.values()].filter((g) => g.users.includes(ctx.uid) && (types || []).includes(g.type))
      .map((g) => groupView(ctx, g))
      .map((g) => Object.assign(g, { isArchived: !!g.isArchived, isPartOfGroup: true, isEnabled: true, deleted: false,
        users: g.users.map((id) => Object.assign({ _id: id }, state.users.get(id), { lastActivity: (state.users.get(id) || {}).lastSeen || 0 })), userCount: g.users.length, groupUserCount: g.users.length,
        totalMessageCount: [...state.messages.values()].filter((m) => m.gid === g._id && !m.isDeleted).length,
        threads: ['groupV2', 'directV2'].includes(g.type) ? [...state.threads.values()].filter((t) => t.gid === g._id && t.type === 'discussion').map((t) => threadView(ctx, t))
          : g.type === 'announcement' ? [...state.threads.values()].filter((t) => t.gid === g._id && !t.isDeleted).map((t) => threadView(ctx, t))
          : [...state.threads.values()].filter((t) => t.gid === g._id && !t.isDeleted).map((t) => topicRow(ctx, t)).sort((a, b) => b.lastActivity - a.lastActivity).slice(0, 1),
        lastActivity: Math.max(Date.parse(g.createdAt), ...[...state.messages.values()].filter((m) => m.gid === g._id).map((m) => Date.parse(m.createdAt))) }))
      .filter((g) => g.isArchived === !!archived);
    const order = { LAST_ACTIVITY: (a, b) => b.lastActivity - a.lastActivity, USER_COUNT: (a, b) => b.userCount - a.userCount, NAME: (a, b) => a.name.localeCompare(b.name) };
    return page(rows.sort(order[sortBy] || order.LAST_ACTIVITY), { skip, limit });
  },
  'group.getForSharingIn': (ctx, pageNo, limit) => page([...state.groups.values()].filter((g) => g.users.includes(ctx.uid)), { skip: pageNo * limit, limit }).map((g) => groupView(ctx, g)),
  'group.searchForSharingIn': (ctx, terms, skip, limit) => page([...state.groups.values()].filter((g) => g.users.includes(ctx.uid) && (g.name || '').toLowerCase().includes((terms || '').toLowerCase())), { skip, limit }).map((g) => groupView(ctx, g)),
  'banner.getList': () => state.banners,
  'group.getBroadcastGroups': (ctx) => (state.network.allow_broadcast ? [...state.groups.values()].filter((g) => g.creator === ctx.uid).map((g) => Object.assign(groupView(ctx, g), { userCount: g.users.length })) : []),
  // posts the text and/or the attachment into each group's discussion (its first topic, made when it has none)
  'group.broadcast': (ctx, gids, text, attachment) => (gids || []).map((gid) => {
    const g = member(ctx, gid);
    if (!state.network.allow_broadcast || g.creator !== ctx.uid) throw new RpcError(403, `cannot broadcast to ${gid}`);
    return g;
  }).map((g) => {
    let t = [...state.threads.values()].find((x) => x.gid === g._id && !x.isDeleted);
    if (!t) {
      t = { _id: newId('t'), gid: g._id, name: g.name, uid: ctx.uid, createdAt: now() };
      state.threads.set(t._id, t);
    }
    return [text ? { type: 'text', data: text } : null, attachment].filter(Boolean).map((m) => postMessage(ctx, t._id, m));
  }),
  // a group's media: query {gid, type: {$in}}, newest first, each with its topic
  'group.getMedia': (ctx, q, o) => {
    const g = member(ctx, q && q.gid);
    const types = (q && q.type && q.type.$in) || [];
    return page([...state.messages.values()].filter((m) => m.gid === g._id && types.includes(m.type) && !m.isDeleted)
      .sort((a, b) => (a.createdAt < b.createdAt ? 1 : -1)), o).map((m) => ({ message: m, thread: state.threads.get(m.tid) }));
  },
  'group.getEngagementByDate': (ctx, gid, start, end) => {
    // per working day of [start, end]: the share of members who posted that day
    const g = member(ctx, gid);
    const details = {};
    for (let day = new Date(start); day.getTime() <= end; day = new Date(day.getTime() + 86400000)) {
      if (day.getUTCDay() === 0 || day.getUTCDay() === 6) continue;
      const key = day.toISOString().slice(0, 10);
      const posters = new Set([...state.messages.values()].filter((m) => m.gid === gid && String(m.createdAt).slice(0, 10) === key).map((m) => m.uid));
      details[key] = g.users.length ? posters.size / g.users.length : null;
    }
    return { _id: gid, details };
  },

  'group.startConference': (ctx, req) => startConference(ctx, req, '/conference/join'),
  'group.startConferenceVToken': (ctx, req) => startConference(ctx, req, '/conference/vroom'),

  // commendations: a user's score is the number of commendations received; the board's rows hold equal scores
  'commendation.getLeaderboard': () => {
    const scores = [...state.users.values()].filter((u) => u.nid === state.network._id)
      .map((u) => ({ user: u, score: [...state.commendations.values()].filter((c) => c.to === u._id).length }))
      .sort((a, b) => b.score - a.score);
    const rows = [];
    scores.forEach((card, i) => {
      card.rank = i > 0 && scores[i - 1].score === card.score ? scores[i - 1].rank : i + 1;
      if (i > 0 && scores[i - 1].score === card.score) rows[rows.length - 1].push(card); else rows.push([card]);
    });
    return rows;
  },
  'commendation.getScoreForUser': (ctx, uid) => {
    must(state.users, uid, 'user');
    const received = [...state.commendations.values()].filter((c) => c.to === uid).map((c) => clock - Date.parse(c.createdAt));
    const within = (days) => received.filter((age) => age <= days * 86400000).length;
    return [{ week: within(7), month: within(30), all: received.length }];
  },
  'commendation.getStatus': (ctx, uid) => {
    must(state.users, uid, 'user');
    return [...state.commendations.values()].filter((c) => c.to === uid).length;
  },

  // threads
  'thread.get': (ctx, tid, o) => {
    const t = must(state.threads, tid, 'thread');
    member(ctx, t.gid);
    return threadView(ctx, t, o && o.imageLength);
  },
  'thread.query': (ctx, filter, o) => {
    const f = filter || {};
    const archived = (t) => !!(state.groupSettings.get(`${ctx.uid}:${t._id}`) || {}).isArchived;
    const list = [...state.threads.values()].filter((t) => groupUsers(t.gid).includes(ctx.uid) && !t.isDeleted &&
      Object.keys(f).every((k) => t[k] === f[k]) && (!o || o.isArchived == null || archived(t) === !!o.isArchived));
    return page(list.sort((a, b) => (b.lastActivity || b.createdAt).localeCompare(a.lastActivity || a.createdAt)), o).map((t) => {
      const view = threadView(ctx, t);
      const read = state.reads.get(`${ctx.uid}:${t._id}`);
      const ids = [...state.messages.values()].filter((m) => m.tid === t._id && !m.isDeleted).map((m) => m._id);
      return Object.assign(view, { archived: archived(t), readToSegment: read ? ids.indexOf(read.mid) : -1,
        lastImageMessages: [...state.messages.values()].filter((m) => m.tid === t._id && !m.isDeleted && m.type === 'image').slice(-3).map(messageRow) });
    });
  },
  'thread.queryUnlock': (ctx, query, o) => {
    const q = query || {};
    const list = [...state.threads.values()].filter((t) => !t.isDeleted && (state.groups.get(t.gid) || {}).type === 'unlock' &&
      Object.keys(q).every((k) => String(t[k]) === String(q[k])));
    const field = o && o.sort;
    if (field) list.sort((a, b) => ((a[field] || 0) < (b[field] || 0) ? 1 : (a[field] || 0) > (b[field] || 0) ? -1 : 0));
    return page(list, o).map((t) => threadView(ctx, t));
  },
  // an unlock group's top contributors of the last duration ms: its posters, most posts first
  'unlock.getLeaderboard': (ctx, gid, duration) => {
    const g = member(ctx, gid);
    if (g.type !== 'unlock') return [];
    const posts = new Map();
    [...state.messages.values()].filter((m) => m.gid === gid && !m.isDeleted && Date.parse(m.createdAt) >= clock - duration)
      .forEach((m) => posts.set(m.uid, (posts.get(m.uid) || 0) + 1));
    return [{ type: 'global', users: [...posts.keys()].sort((a, b) => posts.get(b) - posts.get(a)).map((id) => state.users.get(id)) }];
  },
  'unlock.deleteThread': (ctx, tid) => methods['thread.delete'](ctx, tid),
  // notices of deleted forum posts: the user's own (isPoster) and those the user commented on
  'unlock.getNotifications': (ctx, gid) => state.unlockNotices.filter((n) => n.groupId === gid && n.userId === ctx.uid && !n.read),
  'unlock.readNotifications': (ctx, ids) => state.unlockNotices.filter((n) => n.userId === ctx.uid && (ids || []).includes(n.id))
    .map((n) => Object.assign(n, { read: true })).length,
  'thread.sync': (ctx, o) => {
    const g = member(ctx, o && o.gid);
    const existing = state.threads.get(o._id);
    if (existing && existing.uid !== ctx.uid && g.creator !== ctx.uid) throw new RpcError(403, 'You cannot change this thread');
    const t = Object.assign(existing || { _id: o._id, gid: g._id, uid: ctx.uid, createdAt: now() },
      ...['name', 'type', 'details', 'poll', 'attachments', 'created'].filter((k) => k in o).map((k) => ({ [k]: o[k] })), { updatedAt: now() });
    state.threads.set(t._id, t);
    push('thread.sync', t, g.users);
    return threadView(ctx, t);
  },
  'thread.getForSharingIn': (ctx, gid, pageNo, limit) => {
    member(ctx, gid);
    return page([...state.threads.values()].filter((t) => t.gid === gid && !t.isDeleted), { skip: pageNo * limit, limit }).map((t) => threadView(ctx, t));
  },
  'thread.markRead': (ctx, tid, mid) => {
    const t = commentRoom(tid);
    if (!t.users) member(ctx, t.gid);
    const read = { tid, uid: ctx.uid, mid, readAt: now() };
    state.reads.set(`${ctx.uid}:${tid}`, read);
    return read;
  },
  'thread.delete': (ctx, tid) => {
    const t = must(state.threads, tid, 'thread');
    const g = member(ctx, t.gid);
    if (t.uid !== ctx.uid && g.creator !== ctx.uid) throw new RpcError(403, 'You cannot delete this thread');
    Object.assign(t, { isDeleted: true, updatedAt: now() });
    if (g.type === 'unlock' && t.uid !== ctx.uid) {
      const took = new Set([...state.messages.values()].filter((m) => m.tid === tid && m.uid !== t.uid).map((m) => m.uid));
      [[t.uid, true], ...[...took].map((uid) => [uid, false])].forEach(([userId, isPoster]) =>
        state.unlockNotices.push({ id: newId('n'), name: t.name, groupId: g._id, userId, isPoster }));
    }
    push('thread.delete', t, g.users);
    return t;
  },
  'thread.setArchiveState': (ctx, tid, archived) => {
    const t = must(state.threads, tid, 'thread');
    member(ctx, t.gid);
    const personalState = Object.assign({}, state.groupSettings.get(`${ctx.uid}:${tid}`), { isArchived: !!archived });
    state.groupSettings.set(`${ctx.uid}:${tid}`, personalState);
    return threadView(ctx, t);
  },

  // a group's topics and media: rows shaped as the app stores them (times as epoch millis)
  'group.getThreads': (ctx, gid, o) => {
    member(ctx, gid);
    const rows = [...state.threads.values()].filter((t) => t.gid === gid && !t.isDeleted)
      .map((t) => topicRow(ctx, t, o && o.imageLength)).filter((t) => t.archived === !!(o && o.archived));
    return page(rows.sort((a, b) => b.lastActivity - a.lastActivity), o);
  },
  'group.getThreadInfos': (ctx, gid, type, skip, limit) => {
    const g = member(ctx, gid);
    const rows = [...state.threads.values()].filter((t) => t.gid === gid && !t.isDeleted).map((t) => topicRow(ctx, t))
      .sort((a, b) => b.lastActivity - a.lastActivity);
    return { group: { _id: g._id, mediaInfo: mediaInfo((m) => m.gid === gid) }, threads: page(rows, { skip, limit }) };
  },
  'group.getMediaByType': (ctx, gid, type, skip, limit) => {
    member(ctx, gid);
    return page(mediaOf(type, (m) => m.gid === gid), { skip, limit });
  },
  'thread.getMedia': (ctx, tid, type, skip, limit) => {
    member(ctx, must(state.threads, tid, 'thread').gid);
    return page(mediaOf(type, (m) => m.tid === tid), { skip, limit });
  },

  // tasks

  // messages
  'message.get': (ctx, mid) => {
    const m = must(state.messages, mid, 'message');
    member(ctx, m.gid);
    return m;
  },
  'message.create': (ctx, tid, data, type, id) => postMessage(ctx, tid, Object.assign({ type: type || 'text', data }, id ? { _id: id } : {})),
  'message.edit': (ctx, mid, data) => {
    const m = must(state.messages, mid, 'message');
    if (m.uid !== ctx.uid) throw new RpcError(403, 'You can only edit your own messages');
    Object.assign(m, { data, editedAt: now() });
    push('message.edit', m, groupUsers(m.gid));
    return m;
  },
  'message.delete': (ctx, mid) => {
    const m = must(state.messages, mid, 'message');
    if (m.uid !== ctx.uid) throw new RpcError(403, 'You can only delete your own messages');
    Object.assign(m, { isDeleted: true, updatedAt: now() });
    push('message.delete', m, groupUsers(m.gid));
    return m;
  },
  'message.forward': (ctx, mids, tids) => (tids || []).flatMap((tid) => (mids || []).map((mid) => {
    const original = methods['message.get'](ctx, mid);
    return methods['message.create'](ctx, tid, original.data, original.type);
  })),
  'message.getAudioUrl': (ctx, mid) => ({ url: `${ctx.base}/file/view/${methods['message.get'](ctx, mid).data}` }),
  // a topic's live messages, the latest o.limit of them, oldest first
  'message.query': (ctx, query, o) => {
    const t = must(state.threads, query && query.tid, 'thread');
    member(ctx, t.gid);
    const list = [...state.messages.values()].filter((m) => m.tid === t._id && !m.isDeleted).map(messageRow);
    return list.slice(Math.max(0, list.length - ((o && o.limit) || list.length)));
  },
  // a topic's forum comments, the highest first by the option's sort field
  'message.queryUnlock': (ctx, query, o) => {
    const field = (o && o.sort) || 'score';
    const value = (m) => (field === 'created' ? millisOf(m.createdAt) : m[field] || 0);
    return page([...state.messages.values()].filter((m) => !m.isDeleted && m.type === 'unlock' && m.tid === (query && query.tid))
      .sort((a, b) => value(b) - value(a)), o);
  },
  'search.messages': (ctx, term, gid) => [...state.messages.values()].filter((m) => !m.isDeleted && groupUsers(m.gid).includes(ctx.uid) &&
    (!gid || m.gid === gid) && m.type === 'text' && String(m.data).toLowerCase().includes(String(term || '').toLowerCase())).map((m) => {
    const around = [...state.messages.values()].filter((x) => x.tid === m.tid && !x.isDeleted);
    const i = around.indexOf(m);
    return { message: m, thread: threadView(ctx, state.threads.get(m.tid)), group: groupView(ctx, state.groups.get(m.gid)),
      messagesBefore: around.slice(Math.max(0, i - 1), i).reverse(), messagesAfter: around.slice(i + 1, i + 2) };
  }),
  // paged searches of chats, threads and messages the caller can see: { search: { text, skip }, totalMatching, data }
  'search.chat': (ctx, text, o) => searchAnswer(text, o, searchHits(ctx, text, null, ['group', 'thread'])),
  'search.message': (ctx, text, o) => searchAnswer(text, o, searchHits(ctx, text, null, ['message'])),
  'search.groupThread': (ctx, text, o, gid) => searchAnswer(text, o, searchHits(ctx, text, member(ctx, gid)._id, ['thread'])),
  'search.groupMessage': (ctx, text, o, gid) => searchAnswer(text, o, searchHits(ctx, text, member(ctx, gid)._id, ['message'])),
  'search.targetGroupChat': (ctx, text, o) => searchAnswer(text, o, searchHits(ctx, text, null, ['group'])),
  'search.targetGroupChatV2': (ctx, text, o) => methods['search.targetGroupChat'](ctx, text, o),
  // cards
  'v0/card.create': (ctx, data, option) => {
    const gid = data.groupId || (state.threads.get(data.threadId) || {}).gid;
    const users = gid ? groupUsers(gid).slice() : [ctx.uid];
    if (users.length > state.cardUserLimit) throw cardError('CardUserExceedLimit', 'too many members', { value: users.length, max: state.cardUserLimit });
    if (state.cards.has(data._id)) throw new RpcError(409, `card exists: ${data._id}`);
    const c = {
      _id: data._id || newId('card'), creatorId: ctx.uid, userIds: users, sharedUserIds: users, status: data.status || 'open',
      priority: data.priority || 0, dueDate: data.dueDate || null, groupId: gid || null, threadId: data.threadId || null,
      commentGroupId: newId('cg'), hasComment: false, isArchived: false, lockUntil: 0, createdAt: now(),
      components: (data.components || []).filter((x) => !x.delete).map(cardComponent)
    };
    state.cards.set(c._id, c);
    if (option && option.isFavorited) state.cardFavorites.set(ctx.uid, (state.cardFavorites.get(ctx.uid) || []).concat(c._id));
    cardChanged(ctx, c, 'card.create');
    return true;
  },
  'v0/card.get': (ctx, cid) => cardView(ctx, cardOf(ctx, cid)),
  'v0/card.getByIds': (ctx, ids) => (ids || []).filter((id) => state.cards.has(id)).map((id) => cardView(ctx, cardOf(ctx, id))),
  'v0/card.getAndMarkRead': (ctx, cid) => methods['v0/card.get'](ctx, methods['v0/card.markRead'](ctx, cid) && cid),
  'v0/card.markRead': (ctx, cid) => {
    cardOf(ctx, cid);
    state.cardReads.set(cid, [...new Set((state.cardReads.get(cid) || []).concat(ctx.uid))]);
    return true;
  },
  'v0/card.markCommentRead': (ctx, cid) => {
    cardOf(ctx, cid);
    state.cardCommentReads.set(cid, [...new Set((state.cardCommentReads.get(cid) || []).concat(ctx.uid))]);
    return true;
  },
  // card searches: text in a component's value (a hashtag: '#' + text); filter { groupId, isArchived, excludeCardId }
  'v0/card.search': (ctx, text, o, f) => searchAnswer(text, o, myCards(ctx).filter((c) => cardHas(c, text)
    && (!f || ((f.groupId == null || c.groupId === f.groupId) && (f.isArchived == null || !!c.isArchived === f.isArchived) && c._id !== f.excludeCardId)))
    .map((c) => cardView(ctx, c))),
  'v0/card.searchHashTags': (ctx, text, o) => searchAnswer(text, o, myCards(ctx).filter((c) => cardHas(c, `#${text}`)).map((c) => cardView(ctx, c))),
  'v0/card.searchMember': (ctx, cid, text, o) => searchAnswer(text, o,
    sortUsers(cardOf(ctx, cid).userIds.map((id) => state.users.get(id)).filter((u) => u && matches(u, text))).map((u) => userView(ctx, u))),
  'v0/card.getUnreadCount': (ctx) => myCards(ctx).filter((c) => !(state.cardReads.get(c._id) || []).includes(ctx.uid)).length,
  'v0/card.isLocked': (ctx, cid) => cardView(ctx, cardOf(ctx, cid)),
  'v0/card.lock': (ctx, cid, deviceId) => {
    const c = cardOf(ctx, cid);
    const mine = c.currentEditorUserId === ctx.uid && c.currentEditorDeviceId === deviceId;
    if (c.lockUntil > Date.now() && !mine) return cardView(ctx, c);
    Object.assign(c, { currentEditorUserId: ctx.uid, currentEditorDeviceId: deviceId, lockUntil: Date.now() + LOCK_MS });
    push('card.update', cardView(ctx, c), c.userIds);
    return cardView(ctx, c);
  },
  'v0/card.delete': (ctx, cid) => {
    const c = cardOf(ctx, cid);
    if (c.creatorId !== ctx.uid) throw cardError('CardPermissionDenied', 'only the creator deletes a card');
    c.isDeleted = true;
    push('card.update', cardView(ctx, c), c.userIds);
    return true;
  },
  'v0/card.setPriority': (ctx, cid, priority) => cardChanged(ctx, Object.assign(cardOf(ctx, cid), { priority })),
  'v0/card.setStatus': (ctx, cid, status) => cardChanged(ctx, Object.assign(cardOf(ctx, cid), { status })),
  'v0/card.setDueDate': (ctx, cid, dueDate) => cardChanged(ctx, Object.assign(cardOf(ctx, cid), { dueDate })),
  'v0/card.setFavorite': (ctx, cid, favorite) => {
    const c = cardOf(ctx, cid);
    const list = (state.cardFavorites.get(ctx.uid) || []).filter((id) => id !== cid);
    state.cardFavorites.set(ctx.uid, favorite ? list.concat(cid) : list);
    return cardChanged(ctx, c, 'card.favorite');
  },
  'v0/card.addComponent': (ctx, cid, param, appendId) => {
    const c = cardOf(ctx, cid);
    if (componentOf(c, param._id)) throw cardError('ComponentIsExisted', `component exists: ${param._id}`);
    const x = cardComponent(param);
    c.components.splice(appendId ? c.components.findIndex((y) => y._id === appendId) + 1 : 0, 0, x);
    cardChanged(ctx, c, 'card.addComponent', Object.assign(cardView(ctx, c), { addComponentData: x, appendComponentId: appendId || null }));
    return true;
  },
  'v0/card.updateComponent': (ctx, cid, id, type, data) => {
    const c = cardOf(ctx, cid);
    const x = componentOf(c, id);
    if (!x) throw cardError('ComponentIsNotFound', `component not found: ${id}`);
    Object.assign(x, { type, data, updatedAt: now() });
    cardChanged(ctx, c, 'card.update');
    return x;
  },
  'v0/card.removeComponent': (ctx, cid, id) => {
    const c = cardOf(ctx, cid);
    if (!componentOf(c, id)) throw cardError('ComponentIsNotFound', `component not found: ${id}`);
    c.components = c.components.filter((x) => x._id !== id);
    cardChanged(ctx, c, 'card.update');
    return true;
  },
  'v0/card.addSubComponents': (ctx, cid, params, parentId) => {
    const c = cardOf(ctx, cid);
    const x = componentOf(c, parentId);
    if (!x) throw cardError('ComponentIsNotFound', `component not found: ${parentId}`);
    x.data.subcomponents = (x.data.subcomponents || []).concat((params || []).map(cardComponent));
    cardChanged(ctx, c, 'card.update');
    return true;
  },
  'v0/card.removeSubComponents': (ctx, cid, parentId, ids) => {
    const c = cardOf(ctx, cid);
    const x = componentOf(c, parentId);
    if (!x) throw cardError('ComponentIsNotFound', `component not found: ${parentId}`);
    x.data.subcomponents = (x.data.subcomponents || []).filter((y) => !(ids || []).includes(y._id));
    cardChanged(ctx, c, 'card.update');
    return true;
  },
  'v0/card.updateComponentCaption': (ctx, cid, parentId, subId, caption) => {
    const c = cardOf(ctx, cid);
    const sub = ((componentOf(c, parentId) || { data: {} }).data.subcomponents || []).find((y) => y._id === subId);
    if (!sub) throw cardError('ComponentIsNotFound', `component not found: ${subId}`);
    let meta = {};
    try { meta = JSON.parse(sub.data.meta || '{}'); } catch (e) { meta = {}; }
    sub.data.meta = JSON.stringify(Object.assign(meta, { caption }));
    cardChanged(ctx, c, 'card.update');
    return true;
  },
  'v0/card.getMembers': (ctx, cid, text, skip, limit) => {
    const c = cardOf(ctx, cid);
    const list = c.userIds.map((id) => cardMember(c, id)).filter((u) => matches(u, text))
      .sort((a, b) => (b.isCreator - a.isCreator) || String(a.firstname).localeCompare(b.firstname));
    return page(list, { skip, limit });
  },
  'v0/card.addMembers': (ctx, cid, ids) => {
    const c = cardOf(ctx, cid);
    const added = (ids || []).filter((id) => state.users.has(id) && !c.userIds.includes(id));
    const count = c.userIds.length + added.length;
    if (count > state.cardUserLimit) throw cardError('CardUserExceedLimit', 'too many members', { value: count, max: state.cardUserLimit });
    c.userIds = c.userIds.concat(added);
    c.sharedUserIds = c.userIds;
    cardActivity(ctx, c, { action: 'addMembers', addUserIds: added, addUserCount: added.length });
    return cardChanged(ctx, c, 'card.addMembers');
  },
  'v0/card.removeMembers': (ctx, cid, ids) => {
    const c = cardOf(ctx, cid);
    const removed = (ids || []).filter((id) => id !== c.creatorId && c.userIds.includes(id));
    const view = cardChanged(ctx, c, 'card.update');
    c.userIds = c.userIds.filter((id) => !removed.includes(id));
    c.sharedUserIds = c.userIds;
    cardActivity(ctx, c, { action: 'removeMembers', removeUserIds: removed, removeUserCount: removed.length });
    return Object.assign(view, { userIds: c.userIds, sharedUserIds: c.userIds, userCount: c.userIds.length });
  },
  'v0/card.getActivities': (ctx, cid, since, until) => {
    const c = cardOf(ctx, cid);
    const activities = (state.cardActivities.get(cid) || []).filter((a) => (!since || Date.parse(a.createdAt) >= since) && (!until || Date.parse(a.createdAt) <= until));
    return { users: [...new Set(activities.flatMap((a) => [a.userId, ...a.meta.addUserIds, ...a.meta.removeUserIds]))].map((id) => state.users.get(id)), activities };
  },
  'v0/card.list': (ctx, o) => {
    const fav = state.cardFavorites.get(ctx.uid) || [];
    const list = myCards(ctx).filter((c) => !!c.isArchived === !!o.isArchived && (o.filter !== 'active' || c.status === 'open') && (!o.groupId || c.groupId === o.groupId))
      .sort((a, b) => (o.sort === 'pinned' ? fav.includes(b._id) - fav.includes(a._id) : 0) || String(b.lastActivity).localeCompare(String(a.lastActivity)));
    return page(list, o).map((c) => cardView(ctx, c));
  },
  'v0/card.archive': (ctx, p) => (p.cardIds || []).map((id) => cardChanged(ctx, Object.assign(cardOf(ctx, id), { isArchived: p.archive }))),
  'v0/card.archiveAll': (ctx, p) => myCards(ctx).filter((c) => !!c.isArchived === !p.archive && !(p.excludeIds || []).includes(c._id))
    .map((c) => cardChanged(ctx, Object.assign(c, { isArchived: p.archive }))),
  'v0/card.mentionUsers': (ctx, keyword, options) => {
    const o = typeof options === 'string' ? JSON.parse(options || '{}') : (options || {});
    keyword = String(keyword || '').replace(/^@/, '');
    const ids = o.cardId && state.cards.has(o.cardId) ? cardOf(ctx, o.cardId).userIds : o.groupId ? groupUsers(o.groupId) : everyone();
    return sortUsers(ids.map((id) => state.users.get(id)).filter((u) => u && matches(u, keyword)));
  },
  'v0/card.getPermission': () => state.cardGrant
};

// SDK RPC (EkoSocket): one JSON object in, ack {status, code, message, data}
const sdkUser = (u) => ({ userId: u._id, displayName: `${u.firstname} ${u.lastname}`, roles: [], permissions: [], metadata: { position: u.position || '' } });
const sdkMethods = {
  'v3/user.get': (ctx, p) => ({ users: (p.userIds || []).filter((id) => state.users.has(id)).map((id) => sdkUser(state.users.get(id))), paging: {} }),
  'v3/channel.getInactiveIds': (ctx, p) => ({
    channelIds: state.departures.filter((d) => d.uid === ctx.uid && (!p.since || d.at > p.since)).map((d) => d.gid),
    lastQuery: now()
  }),
  'v3/channel.startReading': (ctx, p) => {
    (p.channelIds || []).forEach((id) => member(ctx, id));
    state.reading.set(ctx.uid, p.channelIds || []);
    return { channelIds: state.reading.get(ctx.uid) };
  },
  'v3/message.query': (ctx, p) => {
    const g = member(ctx, p.channelId);
    const messages = [...state.messages.values()].filter((m) => m.gid === g._id && !m.isDeleted);
    return {
      messages: messages.map((m, i) => ({ messageId: m._id, channelId: g._id, userId: m.uid, channelSegment: i + 1, type: m.type, data: { text: m.data }, createdAt: m.createdAt })),
      users: [...new Set(messages.map((m) => m.uid))].filter((id) => state.users.has(id)).map((id) => sdkUser(state.users.get(id)))
    };
  }
};

function startConference(ctx, req, joinPath) {
  const g = member(ctx, req && req.gid);
  const t = [...state.threads.values()].find((x) => x.gid === g._id && !x.isDeleted);
  if (!t) throw new RpcError(404, `group ${g._id} has no thread`);
  const roomName = newId('room');
  state.conferences.set(roomName, { gid: g._id, startedBy: ctx.uid, participants: [] });
  return postMessage(ctx, t._id, { type: 'conference', data: 'Conference started', meta: { url: ctx.base + joinPath, params: { gid: g._id, roomName } } });
}

// a task's or card's comment group takes messages as a room of its own, open to its members
const commentRoom = (tid) => {
  const c = [...state.tasks.values(), ...state.cards.values()].find((x) => x.commentGroupId === tid);
  if (!c) return must(state.threads, tid, 'thread');
  return { _id: tid, gid: tid, users: c.userIds || [c.ownerId].concat(c.assigneeDBs.map((a) => a.assigneeId)) };
};
function postMessage(ctx, tid, fields) {
  const t = commentRoom(tid);
  const g = t.users ? t : member(ctx, t.gid);
  const m = Object.assign({ _id: newId('m'), tid, gid: t.gid, uid: ctx.uid, createdAt: now(), threadSegment: segments.get(tid) || 0 }, fields);
  segments.set(tid, m.threadSegment + 1);
  state.messages.set(m._id, m);
  t.lastActivity = m.createdAt;
  push('message.create', m, g.users);
  return m;
}

function joinConference(base, params, token) {
  const uid = state.tokens.get(token);
  if (!uid) throw new RpcError(401, 'unauthorized');
  const conference = state.conferences.get(params.roomName);
  if (!conference || conference.gid !== params.gid) throw new RpcError(404, `no conference ${params.roomName}`);
  if (!groupUsers(conference.gid).includes(uid)) throw new RpcError(403, 'not a member of the group');
  if (!conference.participants.includes(uid)) conference.participants.push(uid);
  return { roomName: params.roomName, url: `${base}/conference/room/${params.roomName}`, participants: conference.participants };
}

// tasks (taskv2.*): a task is kept in the client's TaskDB shape; each change is logged and pushed
const taskUsers = (t) => [t.ownerId].concat(t.assigneeDBs.map((a) => a.assigneeId));
const taskMine = (ctx, t) => taskUsers(t).includes(ctx.uid);
const taskOf = (ctx, id) => {
  const t = must(state.tasks, id, 'task');
  if (t.deleted || !taskMine(ctx, t)) throw new RpcError(403, `no access to task ${id}`);
  return t;
};
const assignee = (taskId, uid) => ({ _uniqueId: taskId + uid, taskId, assigneeId: uid, status: 'todo', isDone: false });
const taskChanged = (ctx, t, event, what) => {
  t.updatedAt = now();
  t.userReadByList = [ctx.uid];
  state.taskLogs.push({ _id: newId('log'), taskId: t._id, uid: ctx.uid, action: what || event, createdAt: Date.parse(t.updatedAt) });
  push(event, t, taskUsers(t));
  return t;
};
const taskField = (ctx, id, event, change) => {
  const t = taskOf(ctx, id);
  change(t);
  return taskChanged(ctx, t, event);
};
const overall = (t) => (t.assigneeDBs.length && t.assigneeDBs.every((a) => a.status === 'done') ? 'done' : 'todo');
const diff = (list, d) => list.filter((x) => !(d.removed || []).includes(x)).concat((d.added || []).filter((x) => !list.includes(x)));
Object.assign(methods, {
  'taskv2.create': (ctx, p, sendLate, hasTime) => {
    const _id = newId('task');
    const t = { _id, networkId: state.network._id, ownerId: ctx.uid, threadId: p.threadId || null, status: 'todo', title: p.title || '', commentGroupId: newId('tg'),
      isAssociatedWithMessage: false, hasComment: false, deleted: false, dueDate: p.dueDate || 0, sendLate: !!sendLate, hasTime: !!hasTime,
      assigneeDBs: (p.assigneeIds && p.assigneeIds.length ? p.assigneeIds : [ctx.uid]).map((uid) => assignee(_id, uid)), labels: [], userReadByList: [], commentReadByList: [], checklist: [] };
    state.tasks.set(_id, t);
    return taskChanged(ctx, t, 'taskv2.create');
  },
  'taskv2.update': (ctx, p) => taskField(ctx, p._id, 'taskv2.update', (t) => Object.assign(t, { threadId: p.threadId || t.threadId, dueDate: p.dueDate || t.dueDate, title: p.title || t.title })),
  'taskv2.updateAll': (ctx, p) => taskField(ctx, p._id, 'taskv2.updateAll', (t) => Object.assign(t, { threadId: p.threadId || t.threadId, dueDate: p.dueDate || t.dueDate })),
  'taskv2.getList': (ctx, showType, sort, isMyTask, from, to) => {
    const list = [...state.tasks.values()].filter((t) => !t.deleted && (isMyTask ? t.assigneeDBs.some((a) => a.assigneeId === ctx.uid) : t.ownerId === ctx.uid)
      && (showType === 'COMPLETED') === (t.status === 'done'))
      .sort((a, b) => (sort === 'DUE_DATE' ? a.dueDate - b.dueDate : b.createdAt.localeCompare(a.createdAt)));
    return list.slice(from, to + 1);
  },
  'taskv2.get': (ctx, id, markAllLogAsRead) => {
    const t = taskOf(ctx, id);
    if (!t.userReadByList.includes(ctx.uid)) t.userReadByList.push(ctx.uid);
    if (markAllLogAsRead) state.taskLogReads.set(`${ctx.uid}:${id}`, state.taskLogs.filter((l) => l.taskId === id).length);
    return t;
  },
  'taskv2.delete': (ctx, id) => {
    const t = taskOf(ctx, id);
    if (t.ownerId !== ctx.uid) throw new RpcError(403, 'only the owner can delete a task');
    t.deleted = true;
    return taskChanged(ctx, t, 'taskv2.delete');
  },
  'taskv2.changeOverallStatus': (ctx, id, status) => taskField(ctx, id, 'taskv2.update', (t) => { t.status = status; }),
  'taskv2.changeStatus': (ctx, id, status) => taskField(ctx, id, 'taskv2.update', (t) => {
    const a = t.assigneeDBs.find((x) => x.assigneeId === ctx.uid);
    if (!a) throw new RpcError(403, 'not an assignee');
    Object.assign(a, { status, isDone: status === 'done' });
    t.status = overall(t);
  }),
  'taskv2.changeSubTaskStatus': (ctx, id, uid, status) => taskField(ctx, id, 'taskv2.update', (t) => {
    Object.assign(must(new Map(t.assigneeDBs.map((a) => [a.assigneeId, a])), uid, 'assignee'), { status, isDone: status === 'done' });
    t.status = overall(t);
  }),
  'taskv2.complete': (ctx, id, proof) => taskField(ctx, id, 'taskv2.update', (t) => { t.status = 'done'; t.proof = proof; }),
  'taskv2.addChecklistItem': (ctx, id, text) => taskField(ctx, id, 'taskv2.update', (t) => t.checklist.push({ _id: newId('cl'), text, done: false })),
  'taskv2.deleteChecklistItem': (ctx, id, itemId) => taskField(ctx, id, 'taskv2.update', (t) => { t.checklist = t.checklist.filter((c) => c._id !== itemId); }),
  'taskv2.updateChecklistItemStatus': (ctx, id, itemId, done) => taskField(ctx, id, 'taskv2.update', (t) => {
    must(new Map(t.checklist.map((c) => [c._id, c])), itemId, 'checklist item').done = !!done;
  }),
  'taskv2.addAttachments': (ctx, id, url) => taskField(ctx, id, 'taskv2.addAttachments', (t) => { t.attachments = (t.attachments || []).concat([{ _id: newId('ta'), url }]); }),
  'taskv2.deleteAttachments': (ctx, id, attachmentId) => taskField(ctx, id, 'taskv2.deleteAttachments', (t) => { t.attachments = (t.attachments || []).filter((a) => a._id !== attachmentId); }),
  'taskv2.getAssignees': (ctx, id) => taskOf(ctx, id).assigneeDBs.map((a) => Object.assign({}, state.users.get(a.assigneeId), a)),
  'taskv2.editAssignees': (ctx, id, d) => taskField(ctx, id, 'taskv2.addAssignees', (t) => {
    t.assigneeDBs = diff(t.assigneeDBs.map((a) => a.assigneeId), d).map((uid) => t.assigneeDBs.find((a) => a.assigneeId === uid) || assignee(id, uid));
  }),
  'taskv2.editLabels': (ctx, id, d) => taskField(ctx, id, 'taskv2.editLabels', (t) => {
    t.labels = diff(t.labels.map((l) => l.labelId), d).map((labelId) => t.labels.find((l) => l.labelId === labelId) || { labelId, assignerId: ctx.uid });
  }),
  'taskv2.getHistory': (ctx, id, from, to) => state.taskLogs.filter((l) => l.taskId === taskOf(ctx, id)._id).slice().reverse().slice(from, to + 1),
  'taskv2.markLogRead': (ctx, id) => {
    taskOf(ctx, id);
    state.taskLogReads.set(`${ctx.uid}:${id}`, state.taskLogs.filter((l) => l.taskId === id).length);
    return true;
  },
  'taskv2.getLogUnreadCount': (ctx, id) => state.taskLogs.filter((l) => l.taskId === taskOf(ctx, id)._id).length - (state.taskLogReads.get(`${ctx.uid}:${id}`) || 0),
  'taskv2.getUnreadCount': (ctx) => [...state.tasks.values()].filter((t) => !t.deleted && taskMine(ctx, t) && !t.userReadByList.includes(ctx.uid)).length,
  'taskv2.getActiveCount': (ctx) => [...state.tasks.values()].filter((t) => !t.deleted && taskMine(ctx, t) && t.status !== 'done').length,
  'taskv2.search': (ctx, text) => [...state.tasks.values()].filter((t) => !t.deleted && taskMine(ctx, t) && String(t.title || '').toLowerCase().includes(String(text).toLowerCase())),
  'taskv2.getComments': (ctx, id, before, limit) => {
    const t = taskOf(ctx, id);
    return [...state.messages.values()].filter((m) => m.tid === t.commentGroupId && Date.parse(m.createdAt) < (before || Infinity)).map(messageRow)
      .sort((a, b) => a.created - b.created).slice(-limit);
  },
  'taskv2.markCommentRead': (ctx, id) => {
    const t = taskOf(ctx, id);
    if (!t.commentReadByList.includes(ctx.uid)) t.commentReadByList.push(ctx.uid);
    return t;
  },
  'taskv2.searchLabels': (ctx, text) => [...state.taskLabels.values()].filter((l) => l.text.toLowerCase().includes(String(text).toLowerCase())),
  'taskv2.createLabel': (ctx, text) => {
    if ([...state.taskLabels.values()].some((l) => l.text.toLowerCase() === String(text).toLowerCase())) throw new RpcError(409, `label exists: ${text}`);
    const label = { _id: newId('lbl'), text, editable: true, createdAt: now() };
    state.taskLabels.set(label._id, label);
    return label;
  }
});

// forms (form.*): a form is kept as the client's form JSON (id, status, senderUserId, responseTiers[{tier, status,
// responders[{userId, respondedDate, response}]}], data[fields], readBy, commentReadBy, mutedBy)
const formUsers = (f) => [f.senderUserId].concat(...f.responseTiers.map((t) => t.responders.map((r) => r.userId)));
const formOf = (ctx, id) => {
  const f = must(state.forms, id, 'form');
  if (!formUsers(f).includes(ctx.uid)) throw new RpcError(403, `no access to form ${id}`);
  return f;
};
const formChanged = (f, event) => {
  f.lastActivity = clock;
  push(event, f, formUsers(f));
  return f;
};
const formListFlag = (key, add) => (ctx, id) => {
  const f = formOf(ctx, id);
  f[key] = (f[key] || []).filter((u) => u !== ctx.uid).concat(add ? [ctx.uid] : []);
  return formChanged(f, key === 'commentReadBy' ? 'form.markCommentRead' : key === 'readBy' ? 'form.markRead' : 'form.updated');
};
const formTierUsers = (templateId, tier, o) => {
  const t = must(state.formTemplates, templateId, 'template');
  const rt = (t.responseTiers || []).find((x) => x.tier === tier) || { allowedResponders: [] };
  const ids = rt.allowedResponders.filter((a) => a.type === 'user').map((a) => a.entityId).filter((id) => !((o && o.excludedUsers) || []).includes(id));
  return ids.map((id) => state.users.get(id)).filter(Boolean);
};
const newForm = (ctx, p, status) => {
  const id = newId('form');
  const f = { id, status, templateId: p.templateId, subject: p.subject || '', dueDate: p.dueDate || null, senderUserId: ctx.uid, name: p.name || '',
    data: p.data || [], readBy: [ctx.uid], commentReadBy: [], mutedBy: [],
    responseTiers: (p.responseTiers || []).map((t, i) => ({ tier: t.tier || i + 1, status: i === 0 ? 'submitted' : 'other', dueDate: t.dueDate || null,
      responders: (t.recipientIds || []).map((userId) => ({ userId, respondedDate: 0 })) })) };
  state.forms.set(id, f);
  return f;
};
Object.assign(methods, {
  'form.get': (ctx, id) => formOf(ctx, id),
  'form.getPdf': (ctx, id) => `${ctx.base}/form/pdf?id=${encodeURIComponent(formOf(ctx, id).id)}`,
  'form.getTemplates': () => [...state.formTemplates.values()],
  'form.getTemplate': (ctx, id) => must(state.formTemplates, id, 'template'),
  'form.setResponse': (ctx, formId, actionId, index, response, reason, signatureId) => {
    const f = formOf(ctx, formId);
    if (f.status !== 'submitted') throw new RpcError(409, `form ${formId} is ${f.status}`);
    const i = f.responseTiers.findIndex((t) => t.status === 'submitted');
    const r = i < 0 ? null : f.responseTiers[i].responders.find((x) => x.userId === ctx.uid);
    if (!r) throw new RpcError(403, 'not a responder of the current tier');
    Object.assign(r, { respondedDate: clock, actionId, index, response, data: response, reason, signatureId });
    const rejected = response && /reject/i.test(`${response.type} ${response.value}`);
    if (rejected) f.status = f.responseTiers[i].status = 'rejected';
    else if (f.responseTiers[i].responders.every((x) => x.respondedDate)) {
      f.responseTiers[i].status = 'approved';
      if (i + 1 < f.responseTiers.length) f.responseTiers[i + 1].status = 'submitted';
      else f.status = 'approved';
    }
    return [formChanged(f, 'form.updated')];
  },
  'form.cancel': (ctx, id) => {
    const f = formOf(ctx, id);
    if (f.senderUserId !== ctx.uid) throw new RpcError(403, 'only the sender can cancel a form');
    f.status = 'cancel';
    return formChanged(f, 'form.updated');
  },
  'form.markRead': formListFlag('readBy', true),
  'form.markCommentRead': formListFlag('commentReadBy', true),
  'form.mute': formListFlag('mutedBy', true),
  'form.unmute': formListFlag('mutedBy', false),
  'form.submit': (ctx, p) => [formChanged(newForm(ctx, p, 'submitted'), 'form.created')],
  'form.submitDraft': (ctx, id, p) => {
    const f = formOf(ctx, id);
    if (f.status !== 'drafted' || f.senderUserId !== ctx.uid) throw new RpcError(409, `form ${id} is not my draft`);
    state.forms.delete(id);
    return [formChanged(newForm(ctx, Object.assign({ templateId: f.templateId }, p), 'submitted'), 'form.created')];
  },
  'form.getUsersByTemplateTier': (ctx, templateId, tier, o) => ({ userList: page(formTierUsers(templateId, tier, o), o) }),
  'form.getUsersByKeyword': (ctx, templateId, o) => {
    const all = [].concat(...(must(state.formTemplates, templateId, 'template').responseTiers || []).map((t) => formTierUsers(templateId, t.tier, o)));
    return { userList: page(all.filter((u) => matches(u, o && o.keyword) && !(o && o.excludeSelf && u._id === ctx.uid)), o) };
  },
  'form.getByKeyword': (ctx, text, o) => {
    const all = [...state.forms.values()].filter((f) => formUsers(f).includes(ctx.uid) && String(f.subject).toLowerCase().includes(String(text).toLowerCase()));
    const row = (f) => ({ id: f.id, subject: f.subject, status: f.status, responseTiers: f.responseTiers.map((t) => ({ tier: t.tier, status: t.status,
      responders: t.responders.map((r) => ({ userId: r.userId, response: r.response ? String(r.response.value) : '' })) })) });
    return { totalMatching: all.length, data: page(all.sort((a, b) => (b.lastActivity || 0) - (a.lastActivity || 0)), o).map(row) };
  }
});

// calendar (calendar.*): events in the client's event-table shape; each user sees those they invite or are invited to
const eventMine = (ctx, e) => e.inviter === ctx.uid || e.invitees.some((i) => i.value === ctx.uid);
Object.assign(methods, {
  'calendar.getEvents': (ctx, from, to) => [...state.events.values()].filter((e) => eventMine(ctx, e) && !e.deleted && e.end > from && e.start <= to)
    .sort((a, b) => a.start - b.start),
  'calendar.create': (ctx, p) => {
    const id = newId('ev');
    const e = { id, eventId: id, title: p.title || '', description: p.description || '', type: p.type || 'event', start: p.start, end: p.end || p.start + 3600000,
      timeZone: p.timeZone || 'UTC', isAllDay: !!p.isAllDay, room: p.room || null, conferenceLink: p.type === 'conference' ? `${ctx.base}/conference/room/${id}` : null,
      color: p.color || 'blue', attachments: [], inviter: ctx.uid, invitees: [{ value: ctx.uid, response: 'Accept' }].concat((p.invitees || []).map((value) => ({ value, response: 'Pending' }))) };
    state.events.set(id, e);
    push('calendar.create', e, e.invitees.map((i) => i.value));
    return e;
  }
});

// calls: at most one per group, keyed by the group id; voipId names one run of it. The callee
// gets call.received; joins, leaves and the end go to the group's members.
const calls = new Map();
const callInfo = (c) => ({ key: c.key, voipId: c.voipId, type: c.type, video: c.video, createdBy: c.createdBy, participants: c.participants });
const liveCall = (key, voipId) => {
  const c = calls.get(key);
  return c && (!voipId || c.voipId === voipId) ? c : null;
};
// the calls' media side, where the call engine's stand-in joins a call's channel: each member has a number in it;
// an engine hears who is in the call, who joins, leaves (reason 0) or drops (reason 1)
let media = () => {};
const mediaUids = new Map();
const mediaUid = (key, uid) => mediaUids.get(`${key}:${uid}`) || mediaUids.set(`${key}:${uid}`, 1000 + mediaUids.size).get(`${key}:${uid}`);
const endCall = (c) => {
  calls.delete(c.key);
  push('call.ended', { callInfo: callInfo(c) }, groupUsers(c.key));
};
// workflows (workflow.*): a workflow's stages, each processing or done, with who answered what
const stageOf = (ctx, workflowId, stageId, processing) => {
  const w = must(state.workflows, workflowId, 'workflow');
  if (![w.ownerId].concat(...w.stages.map((st) => st.responses.map((r) => r.assigneeId))).includes(ctx.uid)) throw new RpcError(403, `no access to workflow ${workflowId}`);
  const st = w.stages.find((x) => x._id === stageId);
  if (!st || (st.status === 'processing') !== processing) throw new RpcError(404, `no ${processing ? 'processing' : 'finished'} stage ${stageId}`);
  return { _id: st._id, label: st.label, description: st.description || '', responses: st.responses.map((r) => {
    const u = state.users.get(r.assigneeId) || {};
    return { assignee: { _id: r.assigneeId, name: [u.firstname, u.lastname].filter(Boolean).join(' ') }, response: r.response };
  }) };
};
Object.assign(methods, {
  'workflow.getStageDetail': (ctx, workflowId, stageId) => stageOf(ctx, workflowId, stageId, true),
  'workflow.getStageHistoryDetail': (ctx, workflowId, stageId) => stageOf(ctx, workflowId, stageId, false)
});
Object.assign(methods, {
  'voip.call': (ctx, p) => {
    member(ctx, p.key);
    if (calls.has(p.key)) throw new RpcError(409, `a call is already on in ${p.key}`);
    const c = { key: p.key, voipId: newId('voip'), type: p.type, video: !!p.video, createdBy: ctx.uid,
      participants: [ctx.uid], invited: groupUsers(p.key).filter((u) => u !== ctx.uid), seen: {} };
    calls.set(c.key, c);
    push('call.received', { callInfo: callInfo(c) }, c.invited);
    return { callInfo: callInfo(c) };
  },
  'voip.join': (ctx, p) => {
    member(ctx, p.key);
    const c = must(calls, p.key, 'call');
    c.invited = c.invited.filter((u) => u !== ctx.uid);
    if (!c.participants.includes(ctx.uid)) c.participants.push(ctx.uid);
    push('call.joined', { callInfo: callInfo(c), userId: ctx.uid }, groupUsers(c.key));
    media(c.key, 'userJoined', { uid: mediaUid(c.key, ctx.uid), account: ctx.uid });
    return { callInfo: callInfo(c) };
  },
  // leaving also declines; a direct call ends when either side leaves, a group call when nobody
  // is left to talk to
  'voip.leave': (ctx, p) => {
    const c = liveCall(p.key, p.voipId);
    if (!c) return null;
    const wasIn = c.participants.includes(ctx.uid);
    c.participants = c.participants.filter((u) => u !== ctx.uid);
    c.invited = c.invited.filter((u) => u !== ctx.uid);
    if (wasIn) push('call.left', { callInfo: callInfo(c), userId: ctx.uid }, groupUsers(c.key));
    if (wasIn) media(c.key, 'userOffline', { uid: mediaUid(c.key, ctx.uid), account: ctx.uid, reason: 0 });
    if (c.type === 'direct_chat' || c.participants.length === 0 || (c.participants.length === 1 && c.invited.length === 0)) endCall(c);
    return { callInfo: callInfo(c) };
  },
  'voip.get': (ctx, p) => {
    const c = liveCall(p.key, p.voipId);
    return c ? { callInfo: callInfo(c) } : null;
  },
  'voip.heartbeat': (ctx, p) => {
    const c = liveCall(p.key, p.voipId);
    if (!c || !c.participants.includes(ctx.uid)) return null;
    c.seen[ctx.uid] = Date.now();
    return { callInfo: callInfo(c) };
  },
  'voip.participants': (ctx, p) => {
    member(ctx, p.key);
    const c = calls.get(p.key);
    return { participants: c ? c.participants : [] };
  }
});

function personal(ctx, gid, values) {
  member(ctx, gid);
  const key = `${ctx.uid}:${gid}`;
  state.groupSettings.set(key, Object.assign({}, state.groupSettings.get(key), values));
  return groupView(ctx, state.groups.get(gid));
}

function rpc(ctx, method, args) {
  if (sdkMethods[method]) return [{ status: 'success', data: sdkMethods[method](ctx, args[0] || {}) }];
  const handler = methods[method];
  if (!handler) throw new RpcError(404, `Unknown method: ${method}`);
  return [null, handler(ctx, ...args)];
}

function loginProviderToken(token) {
  const uid = state.tokens.get(token);
  if (!uid) throw new RpcError(401, 'unauthorized');
  const u = must(state.users, uid, 'user');
  const issued = newId('tok');
  state.tokens.set(issued, uid);
  return { userId: uid, displayName: `${u.firstname} ${u.lastname}`, accessToken: issued };
}

function accountOf(body) {
  const found = state.accounts.find((a) => a.email === (body.email || body.username) && a.password === body.password);
  if (!found) throw new RpcError(401, 'Invalid email or password');
  return found;
}
const login = (body) => signIn(accountOf(body));

// single sign-on: the page signs in and hands back a one-time code for this region (the stand-in is one region),
// which the app trades for the sign-in answer
const authCodes = new Map();
function ssoCode(base, body) {
  const code = newId('code');
  authCodes.set(code, { userId: accountOf(Object.fromEntries(new URLSearchParams(body.toString()))).userId, region: 'local' });
  return `${base}/sso/done?authCode=${code}&regionCode=local`;
}
function tradeCode(q) {
  const issued = authCodes.get(q.get('code'));
  if (!issued || (q.get('regionCode') && q.get('regionCode') !== issued.region)) throw new RpcError(401, 'Invalid sign-in code');
  authCodes.delete(q.get('code'));
  return signIn(state.accounts.find((a) => a.userId === issued.userId));
}

function signIn(account) {
  const token = newId('tok');
  state.tokens.set(token, account.userId);
  const user = state.users.get(account.userId);
  return { token, account: { uid: account.userId, isAdmin: !!account.isAdmin, user, network: state.network } };
}

// a one-page PDF with one line of text each
function pdf(lines) {
  const text = lines.map((l, i) => `BT /F1 12 Tf 50 ${780 - i * 18} Td (${String(l).replace(/[()\\]/g, '\\$&')}) Tj ET`).join('\n');
  const objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
    '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
    `<< /Length ${Buffer.byteLength(text, 'latin1')} >>\nstream\n${text}\nendstream`, '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>'];
  let out = '%PDF-1.4\n';
  const offsets = objs.map((o, i) => {
    const at = out.length;
    out += `${i + 1} 0 obj\n${o}\nendobj\n`;
    return at;
  });
  const xref = out.length;
  out += `xref\n0 ${objs.length + 1}\n0000000000 65535 f \n${offsets.map((o) => `${String(o).padStart(10, '0')} 00000 n \n`).join('')}`
    + `trailer\n<< /Size ${objs.length + 1} /Root 1 0 R >>\nstartxref\n${xref}\n%%EOF\n`;
  return Buffer.from(out, 'latin1');
}

const crc32 = (buf) => buf.reduce((crc, byte) => {
  let c = (crc ^ byte) & 0xff;
  for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
  return (crc >>> 8) ^ c;
}, 0xffffffff) ^ 0xffffffff;
// a sticker's picture: a 64-pixel square of its one colour ("#RRGGBB")
function solidPng(color, size = 64) {
  const chunk = (type, data) => {
    const body = Buffer.concat([Buffer.from(type), data]);
    const out = Buffer.alloc(body.length + 8);
    out.writeUInt32BE(data.length, 0);
    body.copy(out, 4);
    out.writeUInt32BE(crc32(body) >>> 0, body.length + 4);
    return out;
  };
  const rgb = Buffer.from(String(color || '#888888').slice(1), 'hex');
  const head = Buffer.alloc(13);
  head.writeUInt32BE(size, 0);
  head.writeUInt32BE(size, 4);
  head[8] = 8;
  head[9] = 2;
  const row = Buffer.concat([Buffer.alloc(1), Buffer.alloc(size * 3).map((_, i) => rgb[i % 3])]);
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', head),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}

function handleHttp(req, res) {
  const chunks = [];
  req.on('data', (chunk) => chunks.push(chunk));
  req.on('end', () => {
    const body = Buffer.concat(chunks);
    const url = new URL(req.url, `http://${req.headers.host}`);
    const base = `http://${req.headers.host}`;
    const token = (req.headers.authorization || '').replace(/^Bearer /, '') || url.searchParams.get('token');
    const params = () => (body.length ? JSON.parse(body.toString('utf8')) : Object.fromEntries(url.searchParams));
    const send = (status, json) => {
      res.writeHead(status, { 'Content-Type': 'application/json' });
      res.end(JSON.stringify(json));
    };
    try {
      if (req.method === 'POST' && url.pathname === '/auth/login') return send(200, login(params()));
      if (req.method === 'GET' && url.pathname === '/sso') {
        res.writeHead(200, { 'Content-Type': 'text/html' });
        return res.end('<form method="post"><input name="email"><input name="password" type="password"><button>Sign in</button></form>');
      }
      if (req.method === 'POST' && url.pathname === '/sso') {
        res.writeHead(302, { Location: ssoCode(base, body) });
        return res.end();
      }
      if (req.method === 'GET' && url.pathname === '/sso/saml/code') return send(200, tradeCode(url.searchParams));
      if (url.pathname === '/conference/join' || url.pathname === '/conference/vroom') return send(200, joinConference(base, params(), token));
      if (req.method === 'POST' && url.pathname === '/message/postback') {
        const uid = state.tokens.get(token);
        if (!uid) throw new RpcError(401, 'unauthorized');
        const p = params();
        return send(200, postMessage({ uid, base }, p.threadId, { type: 'postback', data: p.displayText, postback: { data: p.data, text: p.text } }));
      }
      if (req.method === 'GET' && url.pathname === '/v3/login-provider/token') return send(200, loginProviderToken(token));
      if (req.method === 'POST' && url.pathname === '/file/upload') {
        if (!state.tokens.has(token)) throw new RpcError(401, 'unauthorized');
        const keep = (type, bytes) => {
          const file = { _id: newId('f'), type, bytes };
          state.files.set(file._id, file);
          send(200, { _id: file._id, key: file._id, url: `${base}/file/view/${file._id}`, size: bytes.length });
        };
        const type = req.headers['content-type'] || 'application/octet-stream';
        if (!type.startsWith('multipart/')) return keep(type, body);
        // A multipart post keeps its file part, under that part's own type.
        const form = busboy({ headers: req.headers });
        form.on('file', (name, stream, info) => {
          const parts = [];
          stream.on('data', (chunk) => parts.push(chunk)).on('end', () => keep(info.mimeType, Buffer.concat(parts)));
        });
        form.on('error', (e) => send(400, { code: 400, message: e.message }));
        return form.end(body);
      }
      if (req.method === 'GET' && url.pathname === '/form/pdf') {
        const uid = state.tokens.get(token);
        if (!uid) throw new RpcError(401, 'unauthorized');
        const f = formOf({ uid }, url.searchParams.get('id'));
        res.writeHead(200, { 'Content-Type': 'application/pdf' });
        return res.end(pdf([f.subject].concat(f.data.filter((d) => d.type !== 'action').map((d) => `${d.name}: ${d.value}`))));
      }
      const sticker = url.pathname.match(/^\/stickers\/assets\/([^/]+)\/([^/]+)\.png$/);
      const st = sticker && state.stickers.find((x) => x.categoryId === sticker[1] && x._id === sticker[2]);
      if (req.method === 'GET' && st) {
        res.writeHead(200, { 'Content-Type': 'image/png' });
        return res.end(solidPng(st.color));
      }
      const view = url.pathname.match(/^\/file\/view\/([^/]+)$/);
      if (req.method === 'GET' && view) {
        const file = must(state.files, view[1], 'file');
        res.writeHead(200, { 'Content-Type': file.type });
        return res.end(file.bytes);
      }
      send(404, { code: 404, message: `no such path: ${req.method} ${req.url}` });
    } catch (e) {
      send(e.code || 400, { code: e.code || 400, message: e.message });
    }
  });
}

function start(port) {
  const server = http.createServer(handleHttp);
  const io = require('socket.io')(server, { serveClient: false });
  push = (event, payload, userIds) => new Set(userIds).forEach((uid) => io.to(`user:${uid}`).emit(event, payload));
  media = (key, event, payload) => io.to(`media:${key}`).emit(event, payload);
  io.use((socket, next) => {
    if (socket.handshake.query.channel) return next();
    const uid = state.tokens.get(socket.handshake.query.token);
    if (!uid) return next(new Error('unauthorized'));
    socket.uid = uid;
    next();
  });
  io.on('connection', (socket) => {
    const { channel, account } = socket.handshake.query;
    if (channel) {
      socket.join(`media:${channel}`);
      const c = calls.get(channel);
      const users = (c ? c.participants : []).filter((u) => u !== account).map((u) => ({ uid: mediaUid(channel, u), account: u }));
      return socket.emit('joined', { uid: mediaUid(channel, account), users });
    }
    socket.join(`user:${socket.uid}`);
    socket.on('disconnect', () => {
      if (io.sockets.adapter.rooms[`user:${socket.uid}`]) return;
      calls.forEach((c) => c.participants.includes(socket.uid) && media(c.key, 'userOffline', { uid: mediaUid(c.key, socket.uid), account: socket.uid, reason: 1 }));
    });
    socket.emit('system.connected', { serverTime: Date.now(), uid: socket.uid, networkSettings: state.config.updatedAt, bannerLastModified: state.bannersModified });
    socket.use((packet, next) => {
      const ack = typeof packet[packet.length - 1] === 'function' ? packet.pop() : () => {};
      const [method, ...args] = packet;
      try {
        ack(...rpc({ uid: socket.uid, base: `http://${socket.handshake.headers.host}` }, method, args));
      } catch (e) {
        if (!(e instanceof RpcError)) console.error(method, e);
        ack(Object.assign({ status: 'error', code: e.code || 500, message: e.message }, e.extra));
      }
    });
  });
  server.listen(port, '127.0.0.1', () => console.log(`stand-in server on http://127.0.0.1:${port}`));
  return server;
}

start(Number(process.env.EKO_PORT || 3999));
