// A stand-in for the app's music API server, written for this project: its data (loaded from
// stubs/data/seed.json), the state that mutations change while it runs, and the answer of each
// root field computed from that data and the field's arguments.
package stubs.musicapi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

@SuppressWarnings("unchecked")
final class MusicApiData {

    /** An error whose message the app compares, e.g. "artist_not_found". */
    static final class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message, null, false, false);
        }
    }

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private final List<Map<String, Object>> artists, singles, musicVideos, clips, news, playlists, banners,
            schedules, notifications, appVersions, users;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, Object>> settings = new LinkedHashMap<>();
    private final List<Map<String, Object>> notificationViews = new ArrayList<>();
    private final Map<String, Map<String, Object>> plays = new LinkedHashMap<>();

    MusicApiData(String seedJson) {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(seedJson);
        artists = list(seed, "artists");
        singles = list(seed, "singles");
        musicVideos = list(seed, "music_videos");
        clips = list(seed, "clips");
        news = list(seed, "news");
        playlists = list(seed, "playlists");
        banners = list(seed, "banners");
        schedules = list(seed, "schedules");
        notifications = list(seed, "notifications");
        appVersions = list(seed, "app_versions");
        users = list(seed, "users");
        for (Map<String, Object> setting : list(seed, "notification_settings")) settings.put((String) setting.get("uid"), setting);
        for (Map<String, Object> user : users) {
            for (Object token : (List<Object>) user.get("tokens")) tokens.put((String) token, (String) user.get("id"));
        }
        // Links by id become the objects themselves, so the schema's object fields read them directly.
        for (Map<String, Object> single : singles) single.put("artist", find(artists, single.get("artist_id")));
        for (Map<String, Object> video : musicVideos) video.put("artist", find(artists, video.get("artist_id")));
        for (Map<String, Object> schedule : schedules) schedule.put("artist", find(artists, schedule.get("artist_id")));
        for (Map<String, Object> clip : clips) clip.put("artists", findAll(artists, (List<Object>) clip.get("artist_ids")));
        for (Map<String, Object> playlist : playlists) playlist.put("singles", findAll(singles, (List<Object>) playlist.get("single_ids")));
        for (Map<String, Object> banner : banners) banner.put("schedule_data", find(schedules, banner.get("schedule_id")));
        for (Map<String, Object> notification : notifications) notification.put("schedule_data", find(schedules, notification.get("schedule_id")));
    }

    /** The answer of a root field of Query or Mutation; token is the caller's bearer token or null. */
    Object root(String field, Map<String, Object> a, String token) {
        switch (field) {
            case "AppVersionCheck": {
                if (token != null && user(token) == null) throw new ApiError("authentication_failed");
                for (Map<String, Object> version : appVersions) {
                    if (version.get("platform").equals(a.get("provider")) && version.get("versions").equals(a.get("versions"))) return version;
                }
                throw new ApiError("version_not_found");
            }
            case "Banners":
                return banners;
            case "ArtistRecommends": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> artist : artists) if (Boolean.TRUE.equals(artist.get("recommend"))) out.add(artist);
                return out;
            }
            case "NewSingles":
                return limit(newest(singles, "released_at"), a);
            case "ArtistRandoms": {
                List<Map<String, Object>> out = new ArrayList<>(artists);
                Collections.shuffle(out, new Random(7));
                return limit(out, a);
            }
            case "PlaylistAll":
                return page(playlists, a);
            case "MusicVideoAll":
                return page(newest(musicVideos, "published_at"), a);
            case "NewsAll":
                return page(newest(news, "date"), a);
            case "ClipAll":
                return page(newest(clips, "published_at"), a);
            case "ArtistAll": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> artist : artists) {
                    if (a.get("filter") == null || a.get("filter").equals(artist.get("gender"))) out.add(artist);
                }
                return page(out, a);
            }
            case "ArtistSearchLists": {
                String text = ((String) a.get("text_search")).toLowerCase(Locale.ROOT);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> artist : artists) if (contains(artist.get("artist_name"), text)) out.add(artist);
                return out;
            }
            case "SingleSearchLists": {
                String text = ((String) a.get("text_search")).toLowerCase(Locale.ROOT);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> single : singles) {
                    Map<String, Object> artist = (Map<String, Object>) single.get("artist");
                    if (contains(single.get("single_name"), text) || contains(artist.get("artist_name"), text)) out.add(single);
                }
                return out;
            }
            case "Single":
                return found(find(singles, a.get("single_id")), "single_not_found");
            case "ArtistProfile":
                return found(find(artists, a.get("artist_id")), "artist_not_found");
            case "SingleArtist":
                return newest(byArtist(singles, a.get("artist_id")), "released_at");
            case "MusicVideoArtist":
                return page(newest(byArtist(musicVideos, a.get("artist_id")), "published_at"), a);
            case "ClipArtist": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> clip : newest(clips, "published_at")) {
                    if (((List<Object>) clip.get("artist_ids")).contains(a.get("artist_id"))) out.add(clip);
                }
                return page(out, a);
            }
            case "MusicVideo":
                return found(find(musicVideos, a.get("music_video_id")), "musicvideo_not_found");
            case "MusicVideoRelateArtist": {
                // The other music videos, the same artist's first.
                Map<String, Object> video = found(find(musicVideos, a.get("music_video_id")), "musicvideo_not_found");
                List<Map<String, Object>> same = new ArrayList<>(), others = new ArrayList<>();
                for (Map<String, Object> other : newest(musicVideos, "published_at")) {
                    if (other == video) continue;
                    (other.get("artist_id").equals(video.get("artist_id")) ? same : others).add(other);
                }
                same.addAll(others);
                return page(same, a);
            }
            case "Clip":
                return found(find(clips, a.get("clip_id")), "clip_not_found");
            case "News":
                return found(find(news, a.get("news_id")), "news_not_found");
            case "Playlist":
                return found(find(playlists, a.get("playlist_id")), "playlist_not_found");
            case "ArtistScheduleAll": {
                Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
                for (Map<String, Object> schedule : oldest(schedules, "start_date")) {
                    String start = (String) schedule.get("start_date");
                    String key = start.substring(0, 7) + " " + schedule.get("artist_id");
                    Map<String, Object> group = groups.get(key);
                    if (group == null) {
                        group = new LinkedHashMap<>();
                        group.put("total_event", 0);
                        group.put("month", start.substring(5, 7));
                        group.put("year", start.substring(0, 4));
                        group.put("artist", schedule.get("artist"));
                        groups.put(key, group);
                    }
                    group.put("total_event", (Integer) group.get("total_event") + 1);
                }
                return new ArrayList<>(groups.values());
            }
            case "ArtistSchedules": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> schedule : oldest(byArtist(schedules, a.get("artist_id")), "start_date")) {
                    String start = (String) schedule.get("start_date");
                    if (sameNumber(start.substring(5, 7), a.get("month")) && sameNumber(start.substring(0, 4), a.get("year"))) out.add(schedule);
                }
                return out;
            }
            case "NotificationLists":
                return newest(notifications, "published_at");
            case "NotificationGetSetting":
                return setting((String) a.get("uid"));
            case "UserProfile":
                return signedIn(token);
            case "FavoriteArtist":
                return findAll(artists, (List<Object>) signedIn(token).get("favorite_artist_ids"));

            case "UserLoginBrareVan": {
                String monoId = (String) a.get("mono_id");
                if (monoId == null || monoId.trim().isEmpty()) throw new ApiError("user_login_failed");
                Map<String, Object> user = null;
                for (Map<String, Object> u : users) {
                    if (monoId.equals(((Map<String, Object>) u.get("mono_member")).get("mono_id"))) user = u;
                }
                if (user == null) {
                    user = new LinkedHashMap<>();
                    user.put("id", "user-" + (users.size() + 1));
                    user.put("tokens", new ArrayList<>());
                    user.put("name", a.get("name"));
                    user.put("profile_pic", a.get("profile_pic"));
                    user.put("favorite_artist_ids", new ArrayList<>());
                    users.add(user);
                }
                Map<String, Object> member = new LinkedHashMap<>();
                for (String key : new String[] {"mono_id", "name", "profile_pic", "numeric_id", "point"}) member.put(key, a.get(key));
                user.put("mono_member", member);
                String newToken = "token-" + UUID.randomUUID();
                ((List<Object>) user.get("tokens")).add(newToken);
                tokens.put(newToken, (String) user.get("id"));
                return map("token", newToken);
            }
            case "UserProfileUpdate": {
                Map<String, Object> user = signedIn(token);
                String birthday = parseDate((String) a.get("birthday"), "yyyy-M-d", "yyyy-MM-dd");
                for (String key : new String[] {"name", "email", "telno"}) {
                    if (((String) a.get(key)).trim().isEmpty()) throw new ApiError("error_update_user_profile");
                }
                if (birthday == null) throw new ApiError("error_update_user_profile");
                user.put("name", a.get("name"));
                if (!((String) a.get("image")).isEmpty()) user.put("profile_pic", a.get("image"));
                user.put("gender", a.get("gender"));
                user.put("birthday", birthday);
                user.put("email", a.get("email"));
                user.put("telno", a.get("telno"));
                return user;
            }
            case "UserSetFavoriteArtist": {
                Map<String, Object> user = signedIn(token);
                if (find(artists, a.get("artist_id")) == null) throw new ApiError("error_set_favorite_artist");
                List<Object> favorites = (List<Object>) user.get("favorite_artist_ids");
                favorites.remove(a.get("artist_id"));
                if ((Boolean) a.get("active")) favorites.add(a.get("artist_id"));
                Map<String, Object> out = map("artist_id", a.get("artist_id"));
                out.put("active", a.get("active"));
                out.put("status", "success");
                return out;
            }
            case "NotificationRegister": {
                Map<String, Object> setting = setting((String) a.get("uid"));
                setting.put("fcm_token", a.get("fcm_token"));
                setting.put("platform", a.get("platform"));
                setting.put("active", a.get("active"));
                setting.put("status", "registered");
                return setting;
            }
            case "NotificationSetSetting": {
                Map<String, Object> setting = setting((String) a.get("uid"));
                setting.put("active", a.get("active"));
                setting.put("status", "success");
                return setting;
            }
            case "NotificationView": {
                found(find(notifications, a.get("notification_id")), "notification_not_found");
                notificationViews.add(new LinkedHashMap<>(a));
                return map("status", "success");
            }
            case "SingleStartPlay": {
                found(find(singles, a.get("single_id")), "single_not_found");
                Map<String, Object> play = new LinkedHashMap<>(a);
                play.put("id", "play-" + (plays.size() + 1));
                play.put("status", "start");
                play.put("started_at", new SimpleDateFormat(DATE_TIME).format(new Date()));
                plays.put((String) play.get("id"), play);
                return play;
            }
            case "SingleEndPlay": {
                Map<String, Object> play = found(plays.get(a.get("single_play_id")), "single_play_not_found");
                play.put("status", "end");
                play.put("ended_at", new SimpleDateFormat(DATE_TIME).format(new Date()));
                return play;
            }
            default:
                throw new ApiError("unknown field " + field);
        }
    }

    /** Fields of the schema's object types that are computed rather than read from the object. */
    Object field(String type, String field, Map<String, Object> source, Map<String, Object> a, String token) {
        if (type.equals("Artist") && field.equals("is_favorite")) {
            Map<String, Object> user = user(token);
            return user != null && ((List<Object>) user.get("favorite_artist_ids")).contains(source.get("id"));
        }
        if (type.equals("Artist") && field.equals("highlight")) return Boolean.TRUE.equals(source.get("highlight"));
        if (type.equals("Artist") && field.equals("display_status")) return !Boolean.FALSE.equals(source.get("display_status"));
        if (type.equals("UserProfile") && field.equals("birthday")) return format((String) source.get("birthday"), "yyyy-MM-dd", (String) a.get("format"));
        if (type.equals("ArtistSchedule")) {
            String start = (String) source.get("start_date");
            switch (field) {
                case "start_date": return format(start, DATE_TIME, (String) a.get("format"));
                case "end_date": return format((String) source.get("end_date"), DATE_TIME, (String) a.get("format"));
                case "day": return format(start, DATE_TIME, "DD");
                case "month": return format(start, DATE_TIME, "MM");
                case "year": return format(start, DATE_TIME, "YYYY");
                case "time": return format(start, DATE_TIME, "HH:mm");
                case "is_finished": {
                    Object end = source.get("end_date") != null ? source.get("end_date") : start;
                    return parse((String) end, DATE_TIME).before(new Date());
                }
                default:
            }
        }
        return source.get(field);
    }

    Map<String, Object> user(String token) {
        return token == null ? null : find(users, tokens.get(token));
    }

    private Map<String, Object> signedIn(String token) {
        if (token == null || !tokens.containsKey(token)) throw new ApiError("unauthorized");
        return found(user(token), "user_not_found");
    }

    private Map<String, Object> setting(String uid) {
        Map<String, Object> setting = settings.get(uid);
        if (setting == null) {
            // A device not seen before has notifications on.
            setting = map("uid", uid);
            setting.put("active", true);
            setting.put("status", "default");
            settings.put(uid, setting);
        }
        return setting;
    }

    private static List<Map<String, Object>> list(Map<String, Object> seed, String key) {
        Object list = seed.get(key);
        return list == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) list;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, Object id) {
        if (id == null) return null;
        for (Map<String, Object> item : items) if (id.equals(item.get("id"))) return item;
        return null;
    }

    private static List<Map<String, Object>> findAll(List<Map<String, Object>> items, List<Object> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> item = find(items, id);
            if (item != null) out.add(item);
        }
        return out;
    }

    private static <T> T found(T item, String error) {
        if (item == null) throw new ApiError(error);
        return item;
    }

    private static List<Map<String, Object>> byArtist(List<Map<String, Object>> items, Object artistId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) if (item.get("artist_id").equals(artistId)) out.add(item);
        return out;
    }

    private static List<Map<String, Object>> oldest(List<Map<String, Object>> items, final String dateKey) {
        List<Map<String, Object>> out = new ArrayList<>(items);
        out.sort(Comparator.comparing(item -> (String) item.get(dateKey)));
        return out;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> items, String dateKey) {
        List<Map<String, Object>> out = oldest(items, dateKey);
        Collections.reverse(out);
        return out;
    }

    private static boolean contains(Object name, String lowerCaseText) {
        return name != null && ((String) name).toLowerCase(Locale.ROOT).contains(lowerCaseText);
    }

    private static boolean sameNumber(String digits, Object value) {
        try {
            return Integer.parseInt(digits) == Integer.parseInt(((String) value).trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The first `limit` items (all without a limit). */
    private static List<Map<String, Object>> limit(List<Map<String, Object>> items, Map<String, Object> a) {
        Integer limit = (Integer) a.get("limit");
        return limit == null ? items : new ArrayList<>(items.subList(0, Math.max(0, Math.min(limit, items.size()))));
    }

    /** A page from offset `start` (default 0) of at most `limit` items: total = its size, total_all = all items. */
    private static Map<String, Object> page(List<Map<String, Object>> items, Map<String, Object> a) {
        Integer start = (Integer) a.get("start");
        int from = Math.max(0, Math.min(start == null ? 0 : start, items.size()));
        List<Map<String, Object>> data = limit(items.subList(from, items.size()), a);
        Map<String, Object> page = map("total", data.size());
        page.put("total_all", items.size());
        page.put("data", data);
        return page;
    }

    private static Date parse(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String parseDate(String value, String pattern, String toPattern) {
        Date date = parse(value, pattern);
        return date == null ? null : new SimpleDateFormat(toPattern, Locale.ROOT).format(date);
    }

    /** Reformats a stored date by moment-style tokens (YYYY, MM, DD, HH, mm); without tokens it is returned as stored. */
    private static String format(String value, String pattern, String tokens) {
        if (value == null || tokens == null) return value;
        Date date = parse(value, pattern);
        return date == null ? null : new SimpleDateFormat(tokens.replace('Y', 'y').replace('D', 'd'), Locale.ROOT).format(date);
    }
}
