/*
 * Stand-in for the host's path-manager JNI library (libquameza_jni.so), which is not shipped with
 * this project. It implements only the natives of quameza.data.DLMAccess that the program calls.
 * Its state is a text file of paths, 18 columns a row (the file named by DLM_STUB_TABLE, else
 * paths.tbl beside this library): every path query reads it, and online, offline and clear
 * statistics write their change back, so a hand edit of the file shows at the next Refresh.
 * Options live in memory for the life of the process.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define COLS 18
#define NOPTS 18
#define MAXROWS 4096
#define CELL 64

typedef struct { char cell[COLS][CELL]; } Row;

static Row rows[MAXROWS];
static int nrows;
static char others[64][2048]; /* header and comment lines, kept when the file is written */
static int nothers;

static const char *OPT_NAMES[NOPTS] = {
    "HSP_OPT_LOADBALANCE", "HSP_OPT_HEALTHCHK", "HSP_OPT_HCHKINTVL", "HSP_OPT_AUTOFAILBACK",
    "HSP_OPT_FAILBACKINTVL", "HSP_OPT_DRVLOGLEVEL", "HSP_OPT_LOGLEVEL", "HSP_OPT_LOGSIZE",
    "HSP_OPT_RESERVLEVEL", "HSP_OPT_LBALGORITHM", "HSP_OPT_PATHREMOVAL", "HSP_OPT_RMPATHLEVEL",
    "HSP_OPT_IEM", "HSP_OPT_IEMINTVL", "HSP_OPT_IEMNUM", "HSP_OPT_LOGFILENUM",
    "HSP_OPT_TRACESIZE", "HSP_OPT_TRACEFNUM"
};
static int opts[NOPTS] = { 1, 1, 30, 1, 1, 3, 0, 9900, 0, 1, 0, 0, 0, 30, 3, 16, 16000, 64 };
enum { LB = 0, AFB = 3, AFBINTVL = 4, LBALG = 9, IEM = 12, IEMINTVL = 13, IEMNUM = 14,
       TRACESIZE = 16, TRACENUM = 17 };

static char started[32];

static const char *table_path(void) {
    const char *p = getenv("DLM_STUB_TABLE");
    return p && *p ? p : "/opt/DynamicLinkManager/lib/paths.tbl";
}

/* Reads the table; lines whose first field is not a number are kept as they are. */
static int load_table(void) {
    FILE *f = fopen(table_path(), "r");
    char line[2048];
    nrows = nothers = 0;
    if (!f) return -1;
    while (fgets(line, sizeof line, f) && nrows < MAXROWS) {
        Row r;
        int n = 0;
        char *save, *tok;
        char copy[2048];
        strcpy(copy, line);
        for (tok = strtok_r(copy, " \t\r\n", &save); tok && n < COLS; tok = strtok_r(NULL, " \t\r\n", &save)) {
            snprintf(r.cell[n++], CELL, "%s", tok);
        }
        if (n == COLS && strspn(r.cell[0], "0123456789") == strlen(r.cell[0])) {
            rows[nrows++] = r;
        } else if (nothers < 64) {
            snprintf(others[nothers++], sizeof others[0], "%s", line);
        }
    }
    fclose(f);
    return 0;
}

static void save_table(void) {
    FILE *f = fopen(table_path(), "w");
    int w[COLS] = { 0 }, i, c;
    if (!f) return;
    for (i = 0; i < nrows; i++)
        for (c = 0; c < COLS; c++)
            if ((int)strlen(rows[i].cell[c]) > w[c]) w[c] = strlen(rows[i].cell[c]);
    for (i = 0; i < nothers; i++) fputs(others[i], f);
    for (i = 0; i < nrows; i++)
        for (c = 0; c < COLS; c++)
            fprintf(f, "%-*s%s", c < COLS - 1 ? w[c] : 0, rows[i].cell[c], c < COLS - 1 ? " " : "\n");
    fclose(f);
}

static jstring ret(JNIEnv *env, const char *code) {
    return (*env)->NewStringUTF(env, code);
}

static void call_str(JNIEnv *env, jobject self, const char *method, const char *value) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, method, "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, self, m, (*env)->NewStringUTF(env, value));
}

static void send_row(JNIEnv *env, jobject self, Row *r) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, "SetPathInfo", "([Ljava/lang/Object;)V");
    jobjectArray a = (*env)->NewObjectArray(env, COLS, (*env)->FindClass(env, "java/lang/String"), NULL);
    int c;
    for (c = 0; c < COLS; c++)
        (*env)->SetObjectArrayElement(env, a, c, (*env)->NewStringUTF(env, r->cell[c]));
    (*env)->CallVoidMethod(env, self, m, a);
}

static Row *find_row(JNIEnv *env, jstring id) {
    const char *s = (*env)->GetStringUTFChars(env, id, NULL);
    int want = atoi(s), i;
    (*env)->ReleaseStringUTFChars(env, id, s);
    for (i = 0; i < nrows; i++)
        if (atoi(rows[i].cell[0]) == want) return &rows[i];
    return NULL;
}

static int is_online(Row *r) {
    return strcmp(r->cell[5], "Online") == 0 || strcmp(r->cell[5], "Online(E)") == 0;
}

/* The LU of a path: vendor, product id, serial number and LUN. */
static int same_lu(Row *a, Row *b) {
    return strcmp(a->cell[2], b->cell[2]) == 0 && strcmp(a->cell[12], b->cell[12]) == 0
        && strcmp(a->cell[13], b->cell[13]) == 0 && strcmp(a->cell[3], b->cell[3]) == 0;
}

static void send_status(JNIEnv *env, jobject self, const char *method) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, cls, method, "([Ljava/lang/String;)V");
    jobjectArray a = (*env)->NewObjectArray(env, 3, (*env)->FindClass(env, "java/lang/String"), NULL);
    if (!started[0]) {
        time_t t = time(NULL);
        strftime(started, sizeof started, "%Y/%m/%d %H:%M:%S", localtime(&t));
    }
    (*env)->SetObjectArrayElement(env, a, 0, (*env)->NewStringUTF(env, "05-60"));
    (*env)->SetObjectArrayElement(env, a, 1, (*env)->NewStringUTF(env, "Alive"));
    (*env)->SetObjectArrayElement(env, a, 2, (*env)->NewStringUTF(env, started));
    (*env)->CallVoidMethod(env, self, m, a);
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPVerifyAuthorization(JNIEnv *env, jobject self) {
    char host[256] = "host";
    send_status(env, self, "SetDLMMgrStatus"); /* fixes the start time */
    if (geteuid() != 0) return ret(env, "HSP_ENOAUTH");
    gethostname(host, sizeof host);
    call_str(env, self, "SetHostName", host);
    return ret(env, "HSP_NORMAL");
}

static int opt_index(JNIEnv *env, jstring name) {
    const char *s = (*env)->GetStringUTFChars(env, name, NULL);
    int i, found = -1;
    for (i = 0; i < NOPTS; i++)
        if (strcmp(s, OPT_NAMES[i]) == 0) found = i;
    (*env)->ReleaseStringUTFChars(env, name, s);
    return found;
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPGetOption(JNIEnv *env, jobject self, jstring name) {
    int k = opt_index(env, name);
    char v[16];
    if (k < 0) return ret(env, "HSP_BADPARM");
    snprintf(v, sizeof v, "%d", opts[k]);
    call_str(env, self, "SetDLMInfoContents", v);
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPSetOption(JNIEnv *env, jobject self, jstring name, jint value) {
    int k = opt_index(env, name);
    if (k < 0) return ret(env, "HSP_BADPARM");
    if (k == LBALG) {
        /* load balancing and its algorithm come merged: 2 = on with 0, 3 = on with 1, else off */
        opts[LB] = value >= 2;
        if (value >= 2) opts[LBALG] = value - 2;
    } else {
        opts[k] = value;
    }
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPSetOptions(JNIEnv *env, jobject self,
        jint afb, jint afbIntvl, jint iem, jint iemIntvl, jint iemNum) {
    opts[AFB] = afb;
    opts[AFBINTVL] = afbIntvl;
    opts[IEM] = iem;
    opts[IEMINTVL] = iemIntvl;
    opts[IEMNUM] = iemNum;
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPSetTraceOptions(JNIEnv *env, jobject self,
        jint size, jint num, jboolean check) {
    if (check && (size != opts[TRACESIZE] || num != opts[TRACENUM])) return ret(env, "HSP_ETRCHG");
    opts[TRACESIZE] = size;
    opts[TRACENUM] = num;
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPGetPathBy(JNIEnv *env, jobject self,
        jint pathId, jint all, jstring locale, jint flags) {
    int i;
    if (load_table() != 0) return ret(env, "HSP_ERROR");
    if (all) {
        if (nrows == 0) return ret(env, "HSP_ENOPATH");
        for (i = 0; i < nrows; i++) send_row(env, self, &rows[i]);
        jclass cls = (*env)->GetObjectClass(env, self);
        (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, cls, "SetTotalPathNum", "(I)V"), nrows);
        return ret(env, "HSP_NORMAL");
    }
    for (i = 0; i < nrows; i++) {
        if (atoi(rows[i].cell[0]) == pathId) {
            send_row(env, self, &rows[i]);
            return ret(env, "HSP_NORMAL");
        }
    }
    return ret(env, "HSP_ENOPATH");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPOnlinePath(JNIEnv *env, jobject self, jstring id, jstring parm) {
    Row *r;
    if (load_table() != 0) return ret(env, "HSP_ERROR");
    if (!(r = find_row(env, id))) return ret(env, "HSP_ENOPATH");
    if (strcmp(r->cell[5], "Online") == 0) return ret(env, "HSP_NORMAL_ENOONLN");
    strcpy(r->cell[5], "Online");
    save_table();
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPOfflinePath(JNIEnv *env, jobject self, jstring id, jstring parm) {
    Row *r;
    int i, online = 0;
    if (load_table() != 0) return ret(env, "HSP_ERROR");
    if (!(r = find_row(env, id))) return ret(env, "HSP_ENOPATH");
    if (strcmp(r->cell[5], "Offline(C)") == 0) return ret(env, "HSP_NORMAL_ENOOFLN");
    for (i = 0; i < nrows; i++)
        if (same_lu(&rows[i], r) && is_online(&rows[i])) online++;
    if (is_online(r) && online == 1) return ret(env, "HSP_ENOOFLN");
    strcpy(r->cell[5], "Offline(C)");
    save_table();
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPClearStatistics(JNIEnv *env, jobject self) {
    int i;
    if (load_table() != 0) return ret(env, "HSP_ERROR");
    for (i = 0; i < nrows; i++) {
        strcpy(rows[i].cell[7], "0");
        strcpy(rows[i].cell[8], "0");
    }
    save_table();
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPGetManagerStatus(JNIEnv *env, jobject self) {
    send_status(env, self, "SetDLMMgrStatus");
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPGetDriverStatus(JNIEnv *env, jobject self) {
    send_status(env, self, "SetDLMDrvStatus");
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPGetADriverStatus(JNIEnv *env, jobject self) {
    send_status(env, self, "SetDLMADrvStatus");
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPGetVersion(JNIEnv *env, jobject self) {
    call_str(env, self, "setHDLMVersion", "05-60");
    return ret(env, "HSP_NORMAL");
}

JNIEXPORT jstring JNICALL Java_quameza_data_DLMAccess_JHSPGetPatchVersion(JNIEnv *env, jobject self) {
    call_str(env, self, "setPatchVersion", "");
    return ret(env, "HSP_NORMAL");
}
